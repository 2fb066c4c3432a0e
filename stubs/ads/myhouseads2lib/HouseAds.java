// Stand-in for the publisher's house-ads library, which cannot be had here: its banner ads. They
// come from the publisher's ad server, which cannot be reached, so none loads: adsLoaded stays
// false and the container stays empty.
package ads.myhouseads2lib;

import android.content.Context;
import android.widget.LinearLayout;

public class HouseAds {
    public static boolean adsLoaded = false;

    public static void init(Context context) {
    }

    public static void showAds(int count, LinearLayout container, Context context) {
    }
}
