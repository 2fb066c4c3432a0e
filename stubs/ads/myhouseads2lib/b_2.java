// Stand-in for the publisher's house-ads library, which cannot be had here: its interstitial and
// exit ads. They come from the publisher's ad server, which cannot be reached, so none loads:
// c_3 (ads loaded) stays false and nothing is shown.
package ads.myhouseads2lib;

import android.content.Context;

public class b_2 {
    public static boolean c_3 = false;
    private static Context appContext;
    private static int adCount;

    private final Context context;
    private final String serverUrl;
    private String email;
    private int count;
    private String shareText;
    private boolean showExit;
    private c listener;

    public b_2(Context context, String serverUrl) {
        this.context = context;
        this.serverUrl = serverUrl;
    }

    public static void a(Context context) {
        appContext = context;
    }

    public static void b(int count) {
        adCount = count;
    }

    public void a(String email) {
        this.email = email;
    }

    public void a(int count) {
        this.count = count;
    }

    public void b(String shareText) {
        this.shareText = shareText;
    }

    public void a(boolean showExit) {
        this.showExit = showExit;
    }

    public void a(c listener) {
        this.listener = listener;
    }

    /** Would fetch the ads from serverUrl; with no server to answer, none is loaded. */
    public void c() {
    }

    /** Would show a loaded interstitial; none is ever loaded. */
    public void b(Context context) {
    }

    /** Would show the exit ad; none is ever loaded. */
    public void a() {
    }
}
