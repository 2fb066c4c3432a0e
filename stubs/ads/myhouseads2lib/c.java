// Stand-in for the publisher's house-ads library, which cannot be had here: the listener that
// b_2 reports to (a() no ad, a(LinearLayout) an ad's container to fill, b() an ad closed).
package ads.myhouseads2lib;

import android.widget.LinearLayout;

public interface c {
    void a();

    void a(LinearLayout houseAdContainer);

    void b();
}
