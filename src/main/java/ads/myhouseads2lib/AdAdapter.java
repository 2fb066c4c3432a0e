/*
 * Feeds a RecyclerView with one row per AppAd in the list passed to the constructor.
 * onCreateViewHolder inflates rv_layout into an AdViewHolder, and onBindViewHolder casts it back
 * and fills in the ad's name, description, button text and a Picasso-loaded image. A row click
 * first checks connectivity. It then opens the ad's link, rewritten to the market: scheme, and
 * fires a ClickTrackTask only once that activity has started; with no network it shows a toast
 * instead.
 */
package ads.myhouseads2lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdAdapter extends RecyclerView.Adapter {

    /**
     * The empty list is replaced by the constructor's argument, so the adapter reads the caller's
     * list itself and sees later changes once it is notified.
     */
    ArrayList<AppAd> apps = new ArrayList<>();
    Context context;


    public AdAdapter(ArrayList<AppAd> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        NetworkInfo ni = connMgr.getActiveNetworkInfo();
        return (ni != null && ni.isConnected());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public AdViewHolder createAdViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing parent gives the row its layout params; attachToRoot is false because
        // RecyclerView adds the view itself.
        View itemView =  inflater.inflate(R.layout.rv_layout, parent, false);
        return new AdViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AdViewHolder instances.
        bindAdViewHolder((AdViewHolder) holder, position);
    }

    public void bindAdViewHolder(AdViewHolder holder, final int position) {

        // Final so the click listener below can capture this row's ad.
        final AppAd app = apps.get(position);

        // set app name, desc, button text
        holder.name.setText("" + app.getAppName());
        // Concatenating with the empty string turns a null field into the text "null" rather than
        // throwing.
        holder.desc.setText("" + app.getAppDescription());
        holder.button.setText("" + app.getButtonText());

        // A TextView must be selected for marquee ellipsizing to scroll, so a long name can run
        // across the row.
        holder.name.setSelected(true);

        // load the image
        Picasso.get()
            .load(app.getImageUrl())
            .placeholder(R.drawable.ic_android_grey600_48dp)
            .into(holder.image);

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isNetworkAvailable(context)) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW,  Uri.parse(app.getAppLink().replace("https://play.google.com/store/apps/","market://")));
                    try {
                        context.startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        // No app store on the device: the click opens nothing and is not recorded.
                        return;
                    }

                    // execute the asynctask for click tracking
                    new ClickTrackTask(context, "http://clicks.example/ad/BAS/adclick.php?url=" + app.getAppLink())
                            .execute();
                } else {
                    // Offline clicks open nothing and send no tracking request.
                    Toast.makeText(context, "Please check your network connection", Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAdViewHolder(parent, viewType);
    }

    /**
     * Holds the row's child views, looked up once when the row is created, so rebinding a recycled
     * row needs no further findViewById calls.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView desc;
        TextView button;
        RelativeLayout rootLayout;

        public AdViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.app_image);
            name = itemView.findViewById(R.id.app_name);
            desc = itemView.findViewById(R.id.app_desc);
            button = itemView.findViewById(R.id.button_text);

            // The row's root layout is the click target, so a tap anywhere on the row opens the
            // ad.
            rootLayout = itemView.findViewById(R.id.rv_rl);
        }
    }
}
