// Stand-in for Google's mobile ads SDK, an ad service that is not run here: an interstitial's
// callbacks, each doing nothing until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
