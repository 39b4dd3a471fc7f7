// Stand-in for Google Mobile Ads, which no registry here serves: only what Main calls.
package com.google.android.gms.ads;

/**
 * Told when an interstitial is closed.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
