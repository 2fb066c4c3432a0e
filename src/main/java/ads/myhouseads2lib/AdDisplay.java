/*
 * An ad that loads, shows inside a given LinearLayout, and hides.
 */
package ads.myhouseads2lib;

import android.widget.LinearLayout;

public interface AdDisplay {
    void loadAd();
    void showAd(LinearLayout adDisplay);
    void hideAd();
}
