// Stand-in for Google Mobile Ads, which no registry here serves: only what Main calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. No ad network is reached: loadAd makes an ad ready at once, and show uses it
 * up and reports it closed through the listener straight away.
 */
public final class InterstitialAd {

    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        adListener.onAdClosed();
    }
}
