// Stand-in for the publisher's house-ads library, which cannot be had here: records an ad click by
// sending a GET to the url it is given, ignoring any failure.
package ads.myhouseads2lib;

import android.content.Context;
import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

public class ClickTrackTask extends AsyncTask<Void, Void, Void> {
    private final String url;

    public ClickTrackTask(Context context, String url) {
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
        }
        return null;
    }
}
