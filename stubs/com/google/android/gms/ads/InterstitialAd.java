// Stand-in for the Google Mobile Ads SDK, not served here: a blank ad that loads at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Synchronous; the SDK calls back later.
        adListener.onAdLoaded();
    }

    public void show() {
        adListener.onAdClosed();
    }
}
