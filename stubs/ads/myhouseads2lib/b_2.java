// Stand-in for the publisher's house-ads library, which cannot be had here: its interstitial and
// exit ads. They come from the publisher's ad server, which cannot be reached, so none loads:
// c_3 (ads loaded) stays false, and the settings and listener it is given are never needed.
package ads.myhouseads2lib;

import android.content.Context;

public class b_2 {
    public static boolean c_3 = false;

    public b_2(Context context, String serverUrl) {
    }

    public static void a(Context context) {
    }

    public static void b(int count) {
    }

    public void a(String email) {
    }

    public void a(int count) {
    }

    public void b(String shareText) {
    }

    public void a(boolean showExit) {
    }

    public void a(c listener) {
    }

    /** Would fetch the ads from the server; with no server to answer, none is loaded. */
    public void c() {
    }

    /** Would show a loaded interstitial; none is ever loaded. */
    public void b(Context context) {
    }

    /** Would show the exit ad; none is ever loaded. */
    public void a() {
    }
}
