// Stand-in for the Google Mobile Ads SDK, not served here.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int error) {
    }

    public void onAdLoaded() {
    }
}
