/* Stand-in for Google's interstitial ad (no ad network here): no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /** No ad ever loads here. */
    public boolean isLoaded() {
        // Google's returns true once loaded.
        return false;
    }

    public void show() {
    }
}
