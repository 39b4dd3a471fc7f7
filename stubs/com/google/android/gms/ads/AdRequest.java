// Stand-in for Google Mobile Ads, which no registry here serves: only what Main calls.
package com.google.android.gms.ads;

/**
 * A request for one ad. No ad network is asked, so it carries nothing.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
