/*
 * Shows the saved translation history in a list and hands a tapped entry back to the activity that
 * started it, as a result carrying "input" and "trans" extras. onCreate sets up the views, starts
 * loading a Facebook banner with house ads as a fallback, opens the history database and fills the
 * list through refreshHistory. The menu item opens a confirmation dialog. Confirming it calls
 * onConfirm, which clears the store, shows a red toast and rebuilds the list. refreshHistory
 * relies on store, listView and emptyText being assigned in onCreate first.
 */
package com.bd.top.apps.translator;

import ads.myhouseads2lib.HouseAds;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryActivity extends AppCompatActivity implements ConfirmListener {
    HistoryDatabase store;
    ListView listView;
    ArrayList<HistoryItem> historyItems;
    HistoryAdapter adapter;

    HistoryItem selectedItem;

    TextView emptyText;
    LinearLayout adContainer;
    LinearLayout fbAdContainer;

    private void refreshHistory() {
        // Wrapping the result in a new ArrayList means the reverse below reorders this local list,
        // not the list that getHistory returned.
        historyItems  = new ArrayList<>(store.getHistory());

        // Reversing puts the last stored entry first, so stored A, B, C is listed as C, B, A.
        Collections.reverse(historyItems);

        adapter = new HistoryAdapter(HistoryActivity.this, historyItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same reversed list the adapter shows, so position 0 is
                // the last stored entry.
                selectedItem = historyItems.get(position);

                Intent resultIntent = new Intent();
                resultIntent.putExtra("input", selectedItem.getInputText());
                resultIntent.putExtra("trans", selectedItem.getTranslatedText());

                // The result must be set before finish so the caller receives RESULT_OK with both
                // texts.
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
        // When the store has no entries, the empty-state text replaces the list.
        if (historyItems.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfirm(DialogInterface dialog, int which, int position) {
        store.clearHistory();
        Toast toast = Toast.makeText(HistoryActivity.this, "Delete success", Toast.LENGTH_LONG);
        // The toast's own view is restyled here. Its message TextView is looked up by the platform
        // id android.R.id.message.
        View view = toast.getView();
        view.setBackgroundColor(Color.RED);

        TextView text = view.findViewById(android.R.id.message);
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER, 0,0);
        text.setShadowLayer(0, 0, 0, 0);
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        toast.show();

        // Reloading from the now-empty store sends refreshHistory into its empty branch, which
        // hides the list.
        refreshHistory();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        HouseAds.init(getApplicationContext());
        adContainer = findViewById(R.id.ad);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                emptyText = findViewById(R.id.textM);
                emptyText.setVisibility(View.GONE);
            } catch (Exception e) {
                // ignored
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                emptyText = findViewById(R.id.textM);
                emptyText.setVisibility(View.GONE);
            } catch (Exception e) {
                // ignored
            }
        }




        fbAdContainer = findViewById(R.id.adViewStartApp);
        // This requests a banner 50 dp tall, added as the only child of its container.
        AdView fbAd = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        fbAdContainer.removeAllViews();
        fbAdContainer.addView(fbAd);
        fbAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Once the banner loads, the house-ad container is hidden so only one ad area
                // shows.
                fbAdContainer.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                // Fall back to the house ads when the banner fails to load
                fbAdContainer.setVisibility(View.GONE);
                fbAdContainer.removeAllViews();
                adContainer.removeAllViews();
                // Both containers are emptied before the house ads are drawn into adContainer.
                HouseAds.showAds(10, adContainer, getApplicationContext());
                // adContainer is made visible only when HouseAds reports that its ads loaded.
                if(HouseAds.adsLoaded)
                    adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbAd.loadAd();





        // emptyText is assigned and hidden here for every API level. It appears only if
        // refreshHistory finds no entries.
        emptyText = findViewById(R.id.textM);
        emptyText.setVisibility(View.GONE);




        // Both store and listView must be set before refreshHistory, which reads them.
        store = new HistoryDatabase(this);
        listView = findViewById(R.id.list1);

        refreshHistory();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        if (id == R.id.action_settings) {
            // This activity is passed as the ConfirmListener, so a confirmed dialog calls back
            // into onConfirm.
            ConfirmDialog.getInstance().show(this, 1, id, "all");
            return true;
        }

        // Other items, including the up arrow enabled in onCreate, go to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
