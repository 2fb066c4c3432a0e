// Stand-in for Google's mobile ads SDK, which is not served here: an interstitial's callbacks
// (a() loaded, b() closed), each doing nothing until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void b() {
    }
}
