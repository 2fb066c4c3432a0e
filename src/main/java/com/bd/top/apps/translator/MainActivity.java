/*
 * Runs the translator screen. onCreate first checks that the package name matches
 * AppPackage.packageName. It then shows a loading dialog, places TranslateFragment in
 * content_frame, wires up the navigation drawer, and starts the banner, interstitial and house
 * ads. TranslateTask sends the input text to AppConfig.translateUrl on a background thread, parses
 * the JSON reply, saves the pair through HistoryDatabase, and shows the result on the main thread.
 * History is opened from the drawer, often only after an ad closes, with openHistoryPending
 * recording the pending open. Both History picks and speech results come back through
 * onActivityResult. progressDialog, interstitialAd and houseAds are assigned only on the branch
 * where the package check passes.
 */
package com.bd.top.apps.translator;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate to the package name followed by AppConfig.sdkVersion, then compared with the
     * expected pair. Being static, it keeps its value across activity instances in the same
     * process.
     */
    static String appKey = "";
    /**
     * Google Mobile Ads interstitial built by createAdLoader. Its onAdLoaded callback leads into
     * showLoadingThenAd.
     */
    private com.google.android.gms.ads.InterstitialAd adLoader;
    /**
     * Set up in setupHouseAds. Several branches below test its c_3 field before calling into it.
     */
    public ads.myhouseads2lib.b_2 houseAds;
    public InterstitialAd interstitialAd;
    LinearLayout houseAdContainer;
    LinearLayout bannerContainer;
    EditText inputText;
    TextView resultText;
    /**
     * TranslateTask indexes this list with the positions saved in prefs under lPos and rPos.
     */
    List<String> languageCodes;
    SharedPreferences prefs;
    FloatingActionButton fab;
    HistoryDatabase historyDb;
    FragmentTransaction transaction;
    TranslateFragment homeFragment;
    /**
     * Shared by onCreate, the ad callbacks and showLoadingThenAd. Every dismiss is guarded by
     * isShowing so that a closed dialog is not dismissed again.
     */
    LoadingDialog progressDialog;
    TextView noticeText;
    /**
     * Holds the running TranslateTask. The task sets this back to null both when it finishes and
     * when it is cancelled.
     */
    private TranslateTask translateTask = null;
    int counter = 0;
    String lastText = "";
    Speaker pending = null;
    /**
     * Starts true, so only the first load result of the Facebook interstitial, success or error,
     * triggers showLoadingThenAd. Both outcomes and every dismissal set it to false.
     */
    boolean adPending = true;
    int adCount = 0;
    /**
     * Set to 1 when History should open after an interstitial or house ad closes. The close
     * callbacks open HistoryActivity and reset it to 0.
     */
    int openHistoryPending = 0;

    /**
     * Builds the Google interstitial. The two SDK branches cover the ranges at or above O and
     * below O, so exactly one runs, and both set the same unit and listener. A load leads to
     * showLoadingThenAd, a close dismisses the loading dialog if it is still showing, and load
     * failures are ignored.
     */
    private com.google.android.gms.ads.InterstitialAd createAdLoader() {
        com.google.android.gms.ads.InterstitialAd adLoader = new com.google.android.gms.ads.InterstitialAd(this);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                adLoader.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
                adLoader.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        try {
                            showLoadingThenAd();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdClosed() {
                        try {
                            // The outer try also covers progressDialog, since this callback could
                            // fire before the dialog field is assigned.
                            if (progressDialog.isShowing()) {
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                adLoader.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
                adLoader.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        try {
                            showLoadingThenAd();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdClosed() {
                        try {
                            if (progressDialog.isShowing()) {
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
        return adLoader;
    }

    /**
     * Shows a loading dialog that cannot be cancelled. After 1000 ms, showAdThenContinue dismisses
     * it and shows whichever ad is ready. new Handler() binds to the calling thread's Looper, so
     * this must be called from a thread that has one, such as the main thread.
     */
    private void showLoadingThenAd() {
        try {
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAdThenContinue();
                }
            }, 1000);
        } catch (Exception e) {
        }
    }

    /**
     * Shares the app name and this package's store page through a system chooser. Any failure to
     * start the chooser is swallowed.
     */
    private void shareApp() {
        try {
            String shareText = getString(R.string.app_name);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText + ": https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
        }
    }

    /**
     * Opens the store listing for getPackageName() through a market: URI. If no installed app
     * handles that scheme, startActivity throws ActivityNotFoundException and the catch swallows
     * it.
     */
    private void rateApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Opens a store search by publisher. A failure to resolve the market: URI is swallowed, as in
     * rateApp.
     */
    private void openMoreApps() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Publisher"));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a mailto: SENDTO intent with the recipient, a subject made from the app name, and
     * getDeviceInfo as the body.
     */
    private void sendFeedback() {
        try {
            String subject = getString(R.string.app_name) + " 4.0 Feedback";

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO)
                    .setData(new Uri.Builder()
                            .scheme("mailto")
                            .build())
                    .putExtra(Intent.EXTRA_EMAIL, new String[]{"Sample Publisher <support@publisher.example>"})
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, getDeviceInfo());
            // resolveActivity returns null when nothing handles the intent. A match on the
            // com.android.fallback component counts the same as no email app, and both cases end
            // in the toast below.
            ComponentName emailApp = emailIntent.resolveActivity(getPackageManager());
            ComponentName unsupportedAction =
                    ComponentName.unflattenFromString("com.android.fallback/.Fallback");
            if (emailApp != null && !emailApp.equals(unsupportedAction))
                try {
                    Intent chooserIntent =
                            Intent.createChooser(emailIntent, "Send email with");
                    startActivity(chooserIntent);
                    // Returning here skips the toast. Only a failed resolve or an
                    // ActivityNotFoundException reaches it.
                    return;
                } catch (ActivityNotFoundException ignored) {
                }
            Toast.makeText(
                    MainActivity.this,
                    "Couldn't find an email app and account",
                    Toast.LENGTH_LONG)
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * Returns four labelled lines for brand, model, SDK level and manufacturer, ending in a blank
     * line, for example "Android Version : 28" on the third line. It is used as the feedback mail
     * body.
     */
    private String getDeviceInfo() {
        String deviceInfo = "";
        try {
            deviceInfo = "Brand : " + Build.BRAND + " \n"
                    + "Model : " + Build.MODEL + " \n"
                    + "Android Version : " + Build.VERSION.SDK_INT + "\n"
                    + "Manufacturer : " + Build.MANUFACTURER + "\n\n";
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    private String getDate() {
        DateFormat df = null;
        Date date = null;
        try {
            // Two-digit day, two-digit month and four-digit year separated by slashes, in the
            // default time zone. Each history row stores this.
            df = new SimpleDateFormat("dd/MM/yyyy");
            date = new Date();
        } catch (Exception e) {
        }
        return df.format(date);
    }

    private String getTime() {
        DateFormat df = null;
        Date date = null;
        try {
            // hh is the 12-hour clock hour and a is the AM/PM marker. The pattern puts a colon
            // before the marker, so minutes and marker read as two digits, then a colon, then AM
            // or PM.
            df = new SimpleDateFormat("hh:mm:a");
            date = new Date();
        } catch (Exception e) {
        }
        return df.format(date);
    }

    @SuppressLint("WrongConstant")
    private boolean isOnline() {
        boolean online = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            online = cm.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
        }
        return online;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // History is opened in this order: a loaded Facebook interstitial first, then the house ad
        // if houseAds.c_3 is set, otherwise the History screen directly. In both ad cases
        // openHistoryPending is set to 1, and the ad's close callback starts HistoryActivity.
        if (id == R.id.nav_history) {
            if (interstitialAd.isAdLoaded()) {
                openHistoryPending = 1;
                interstitialAd.show();
                // Returning here skips the drawer close below, so the drawer stays open behind the
                // interstitial.
                return true;
            } else if (houseAds.c_3) {
                openHistoryPending = 1;
                houseAds.b(this);
            } else {
                Intent intent = new Intent(getApplicationContext(), HistoryActivity.class);
                // Request code 100 lets onActivityResult recognise the reply from the History
                // screen.
                startActivityForResult(intent, 100);
            }
        } else if (id == R.id.nav_rate) {
            rateApp();
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_more) {
            openMoreApps();
        } else if (id == R.id.nav_us) {
            sendFeedback();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        return true;
    }

    /**
     * Configures houseAds and registers a listener on it. The listener's b() callback carries out
     * a pending History open, in the same way as onInterstitialDismissed.
     */
    public void setupHouseAds() {
        houseAds = new ads.myhouseads2lib.b_2(MainActivity.this, "http://ads.publisher.example/ad/index.php");
        houseAds.a("support@publisher.example");
        houseAds.a(10);
        houseAds.b(getResources().getString(R.string.app_name) + " Download Link = ");
        houseAds.a(true);
        houseAds.c();
        houseAds.a(new ads.myhouseads2lib.c() {
            @Override
            public void a() {
                bannerContainer.getVisibility();
            }

            @Override
            public void a(LinearLayout houseAdContainer) {
                TextView helloText = new TextView(MainActivity.this);
                helloText.setText("HELLO");
                houseAdContainer.addView(helloText);
            }

            @Override
            public void b() {
                // Checking the flag keeps History from opening when this callback fires after a
                // house ad that was shown for any other reason.
                if (openHistoryPending == 1) {
                    Intent intent = new Intent(getApplicationContext(), HistoryActivity.class);
                    startActivityForResult(intent, 100);
                    openHistoryPending = 0;
                }
            }
        });
    }

    public void subscribeTopic() {
        try {
            // Subscribes this install to the Firebase Cloud Messaging topic Translator, so
            // messages sent to that topic reach it. Errors are ignored.
            com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("Translator");
        } catch (Exception e) {
        }
    }

    /**
     * Dismisses the loading dialog, then shows the Facebook interstitial if it is loaded.
     * Otherwise it shows the house ad if houseAds.c_3 is set, and otherwise nothing, leaving the
     * screen usable. It runs 1000 ms after showLoadingThenAd.
     */
    public void showAdThenContinue() {
        try {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else if (houseAds.c_3) {
                houseAds.b(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that has data is first treated as speech recognition: the top match, index
        // 0 of EXTRA_RESULTS, fills inputText and the method returns. When that list is missing,
        // as in a History reply, result.get(0) throws, the catch swallows it, and control falls
        // through to the History check.
        if (resultCode == RESULT_OK && data != null) {
            try {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                inputText.setText(result.get(0));
                return;
            } catch (Exception e) {
            }
        }
        // For a History reply (code 100), a new TranslateFragment receives the chosen entry's
        // input and trans strings as arguments. It then replaces the current fragment in
        // content_frame under the tag home.
        if (requestCode == 100 && data != null) {
            Bundle start = new Bundle();
            homeFragment = new TranslateFragment();
            start.putString("input", data.getExtras().getString("input"));
            start.putString("trans", data.getExtras().getString("trans"));
            homeFragment.setArguments(start);
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, homeFragment, "home");
            transaction.commit();
        }
    }

    /**
     * Runs one translation off the main thread. The caller must set inputText and activity before
     * calling execute, because doInBackground reads both. The result is handed to showResult on
     * the main thread through the resultText field and the Boolean return value.
     */
    public class TranslateTask extends AsyncTask<Void, Void, Boolean> {

        String resultText;
        String inputText;

        MainActivity activity;

        @Override
        protected Boolean doInBackground(Void... params) {

            String result = "";
            try {
                DefaultHttpClient client = new DefaultHttpClient();
                HttpParams httpParams = client.getParams();
                // Allows 10 s each for connecting and for reading from the socket. A timeout
                // throws, and the task then returns false.
                httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
                httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
                httpParams.setParameter(HttpProtocolParams.HTTP_CONTENT_CHARSET, "UTF-8");
                HttpProtocolParams.setUserAgent(httpParams,
                        "AndroidTranslate/2.5.3 2.5.3 (gzip)");
                // The source and target language codes come from languageCodes at the positions
                // saved under lPos and rPos, which default to 136 and 56 when unset. The trimmed
                // input is URL-encoded as the text parameter.
                HttpPost httpPost = new HttpPost(AppConfig.translateUrl + "?client=at&sc=1&v=2.0&sl=" + (activity.languageCodes.get((activity.prefs.getInt("lPos", 136)))) + "&tl=" + (activity.languageCodes.get(activity.prefs.getInt("rPos", 56))) + "&ie=UTF-8&oe=UTF-8&text=" + URLEncoder.encode(inputText.trim(), "UTF-8"));
                HttpResponse response = client.execute(httpPost);
                InputStream in = response.getEntity().getContent();

                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(in, "utf-8"), 8);
                // Only the first line of the body is read and parsed, so the whole JSON object
                // must arrive on a single line.
                String line = reader.readLine();
                client.getConnectionManager().shutdown();

                System.out.println("" + line);
                JSONObject jsonObject = new JSONObject(line);
                String item = null;
                String firstTerm = null;
                // The loop runs once per key in the object, but it uses i only as a stage marker.
                // Stage 0 builds the main translation and stage 1 adds more dictionary terms, so a
                // reply with a single key goes through stage 0 only.
                for (int i = 0; i < jsonObject.length(); i++) {


                    if (i == 0) {


                        try {
                            // Joins the trans field of every element in sentences. For example,
                            // elements with "Hola. " and "Adiós" give "Hola. Adiós". When dict is
                            // present, the first term of its first entry is added after a blank
                            // line.
                            JSONArray w = jsonObject.getJSONArray("sentences");
                            StringBuilder strb = new StringBuilder();
                            Log.d("w.length()", "......" + w.length());
                            for (int d = 0; d < w.length(); d++) {
                                strb.append(w.getJSONObject(d).getString("trans"));
                            }

                            item = strb.toString();
                            if (jsonObject.has("dict")) {
                                JSONArray jr = jsonObject.getJSONArray("dict").getJSONObject(0).getJSONArray("terms");
                                firstTerm = jr.getString(0);

                                result = item + "\n\n" + firstTerm;
                                Log.d("i", "....." + i);
                                System.out.println("" + item);
                            } else {
                                result = item;
                                Log.d("i", "....." + i);
                                System.out.println("" + item);
                            }

                        } catch (Exception e) {
                            // Retry without the last sentence
                            try {
                                JSONArray w = jsonObject.getJSONArray("sentences");
                                StringBuilder strb = new StringBuilder();
                                Log.d("w.length()", "......" + w.length());
                                // Stops one element early. For example, with three sentences only
                                // elements 0 and 1 are read, so a final element that has no trans
                                // field no longer breaks the join.
                                for (int d = 0; d < w.length() - 1; d++) {
                                    strb.append(w.getJSONObject(d).getString("trans"));
                                }

                                item = strb.toString();
                                if (jsonObject.has("dict")) {
                                    JSONArray jr = jsonObject.getJSONArray("dict").getJSONObject(0).getJSONArray("terms");
                                    firstTerm = jr.getString(0);

                                    result = item + "\n\n" + firstTerm;
                                    Log.d("i", "....." + i);
                                    System.out.println("" + item);
                                } else {
                                    result = item;
                                    Log.d("i", "....." + i);
                                    System.out.println("" + item);
                                }

                            } catch (Exception g) {
                                // Rethrowing reaches the outer catch, so the task returns false
                                // and nothing is saved to history.
                                throw g;
                            }

                        }//end of inner try catch

                    } else if (i == 1) {
                        try {
                            // Appends every term of the second dict entry, one per line, after the
                            // first term. With terms A and B the result becomes item, a blank
                            // line, firstTerm, then "A\nB\n". If there is no second entry, the
                            // exception is ignored and the stage 0 result stands.
                            JSONArray rs = jsonObject.getJSONArray("dict").getJSONObject(1).getJSONArray("terms");
                            StringBuilder rr = new StringBuilder();
                            for (int g = 0; g < rs.length(); g++) {
                                rr.append(rs.getString(g) + "\n");
                            }
                            result = item + "\n\n" + firstTerm + "\n" + rr.toString();

                            Log.d("i", "....." + i);
                        } catch (Exception e) {
                        }

                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
                // Returning false here skips the history insert below, so only successful
                // translations are saved.
                return false;
            }
            // Runs on the background thread. It saves the untrimmed input and the result, stamped
            // with the current date and time.
            activity.historyDb.insertHistory(new HistoryItem(inputText, result, activity.getDate(), activity.getTime()));

            resultText = result;
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            showResult(success);
        }

        @Override
        protected void onCancelled() {
            // AsyncTask does not call onPostExecute after cancellation, so this only clears the
            // reference and shows neither a result nor an error toast.
            activity.translateTask = null;
        }

        /**
         * Runs on the main thread. It clears the task reference, stops the fab animation, and then
         * either shows the translated text or a failure toast.
         */
        protected void showResult(Boolean success) {
            activity.translateTask = null;
            activity.fab.clearAnimation();
            if (success) {
                activity.resultText.setText(resultText);
            } else {
                Toast.makeText(activity, "Translation failed", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onClickFab(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Both SDK branches compute the same value, so appKey is always the package name followed
        // by AppConfig.sdkVersion.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            try {
                appKey = (getPackageName() + AppConfig.sdkVersion);
            } catch (Exception e) {
            }
        }
        if (android.os.Build.VERSION.SDK_INT < 26) {
            try {
                appKey = (getPackageName() + AppConfig.sdkVersion);
            } catch (Exception e) {
            }
        }

        // The app only starts under its expected package name
        if (appKey.equals(AppPackage.packageName + AppConfig.sdkVersion)) {

            try {
                // When the launch intent carries a link extra, its value is opened as a VIEW URI.
                // finish() does not end onCreate early, so the setup below still runs.
                Set<String> keys = getIntent().getExtras() == null ? null : getIntent().getExtras().keySet();
                if (keys != null) {
                    for (String key : keys) {
                        if (key.equals("link")) {
                            String value = getIntent().getExtras().getString(key);
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                noticeText = findViewById(R.id.notice);
                noticeText.setVisibility(View.GONE);
                // The offline toast is centred with white 20sp text on a red background. It is
                // only a warning, and setup continues after it.
                if (!isOnline()) {
                    Toast toast = Toast.makeText(MainActivity.this, "Internet not available", Toast.LENGTH_LONG);
                    View view = toast.getView();
                    view.setBackgroundColor(Color.RED);
                    TextView text = view.findViewById(android.R.id.message);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    text.setShadowLayer(0, 0, 0, 0);
                    text.setTextColor(Color.WHITE);
                    text.setTextSize(20);
                    toast.show();
                }

                adLoader = createAdLoader();


                // The dialog shows at once and stays up until the first interstitial result leads
                // through showLoadingThenAd to showAdThenContinue, or until an ad callback
                // dismisses it.
                progressDialog = new LoadingDialog(MainActivity.this, R.drawable.loading);
                progressDialog.show();
                homeFragment = new TranslateFragment();
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frame, homeFragment, "home");
                transaction.commit();


                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(
                        this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.addDrawerListener(toggle);
                toggle.syncState();

                NavigationView navigationView = findViewById(R.id.nav_view);
                navigationView.setNavigationItemSelectedListener(this);

                // The banner container and the house ad container take turns: a loaded banner
                // hides the house container, and a banner error hides the banner and shows the
                // house container when houseAds.c_3 is set.
                bannerContainer = findViewById(R.id.adViewStartApp);

                final AdView adView = new AdView(MainActivity.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);

                adView.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        super.onError(ad, adError);
                        bannerContainer.setVisibility(View.GONE);
                        bannerContainer.removeAllViews();
                        if (houseAds.c_3) {
                            houseAdContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        bannerContainer.setVisibility(View.VISIBLE);
                        houseAdContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                adView.loadAd();

                ads.myhouseads2lib.b_2.a(getApplicationContext());
                ads.myhouseads2lib.b_2.b(10);

                // Assigned after the banner starts loading. The banner callbacks that use this
                // field run later, when loading finishes.
                houseAdContainer = findViewById(R.id.adMy);
                //start ad
                setupHouseAds();

                interstitialAd = new InterstitialAd(MainActivity.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        if (progressDialog.isShowing()) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // A History open that was deferred in onNavigationItemSelected is carried
                        // out once the interstitial closes.
                        if (openHistoryPending == 1) {
                            Intent intent = new Intent(getApplicationContext(), HistoryActivity.class);
                            startActivityForResult(intent, 100);
                            openHistoryPending = 0;
                        }
                        // Starting the next load here lets isAdLoaded be true again by the next
                        // History tap.
                        interstitialAd.loadAd();
                        adPending = false;
                        if (progressDialog.isShowing()) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Even on an error, the first result still goes through the loading dialog
                        // path, and showAdThenContinue then falls back to the house ad or to
                        // nothing.
                        if (adPending) {
                            showLoadingThenAd();
                        }
                        adPending = false;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (adPending) {
                            showLoadingThenAd();
                            adPending = false;
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                interstitialAd.loadAd();

                subscribeTopic();

            } catch (Exception e) {
            }
        } else {
            // On a package name mismatch only the notice text and a toast are shown. No fragment,
            // drawer listener or ads are set up.
            noticeText = findViewById(R.id.notice);
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText("Oops! You Can Not Decompile This App. This app all rights reserved (Sample Publisher)");
            Toast.makeText(getApplicationContext(), "Oops! You Can Not Decompile This App. This app all rights reserved (Sample Publisher)", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Otherwise, when houseAds.c_3 is set, houseAds.a() runs
        // in place of the default back action, so this press does not close the activity.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (this.houseAds.c_3) {
                this.houseAds.a();
            } else {
                super.onBackPressed();
            }
        }
    }
}
