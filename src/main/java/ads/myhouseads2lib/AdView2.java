/*
 * Shows a single AppAd as a standalone view, built from the same rv_layout as the list rows, on a
 * light grey background. The constructor inflates the layout, looks up its child views, sets the
 * click handler and then fills the views through bindData. A click opens the ad's link in a store
 * app when a network is connected and then starts a ClickTrackTask; offline it shows a toast.
 */
package ads.myhouseads2lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

public class AdView2 extends RelativeLayout {
    AppAd app;
    Context context;

    ImageView image;
    TextView name;
    TextView desc;
    TextView button;


    public AdView2(final Context context, final AppAd app) {
        super(context);

        // set the context and app
        this.context = context;
        this.app = app;

        // The three-argument inflate attaches the layout's children to this view, which is why the
        // findViewById calls below find them.
        inflate(context, R.layout.rv_layout, this);

        image = findViewById(R.id.app_image);
        name = findViewById(R.id.app_name);
        desc = findViewById(R.id.app_desc);
        button = findViewById(R.id.button_text);

        // Light grey background for the whole ad container.
        setBackgroundColor(Color.parseColor("#F5F5F5"));

        // on container click
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // checking the network connection
                if (isNetworkAvailable(context)) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW,  Uri.parse(app.getAppLink().replace("https://play.google.com/store/apps/","market://")));
                    // NEW_TASK lets startActivity work when the context given is not an Activity,
                    // for example an application context.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        // If no activity can handle the intent, the handler returns early, so no
                        // click is tracked.
                        context.startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        // No app store on the device: the click opens nothing and is not recorded.
                        return;
                    }

                    // execute the asynctask for click tracking
                    new ClickTrackTask(context, "http://clicks.example/ad/BAS/adclick.php?url=" + app.getAppLink())
                            .execute();
                } else {
                    Toast.makeText(context, "Please check your network connection", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Must run after the child views are looked up, since bindData writes to those fields.
        bindData();
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connMgr.getActiveNetworkInfo();
        return (ni != null && ni.isConnected());
    }

    /**
     * Fills the views from the current app field; calling it again after changing app refreshes
     * the view.
     */
    public void bindData() {

        // load the image
        Picasso.get()
                .load(app.getImageUrl())
                .placeholder(R.drawable.ic_android_grey600_48dp)
                .into(image);

        // set app name, desc, button text
        name.setText("" + app.getAppName());
        // The empty-string prefix turns a null field into the text "null" instead of throwing.
        desc.setText("" + app.getAppDescription());
        button.setText("" + app.getButtonText());
    }
}
