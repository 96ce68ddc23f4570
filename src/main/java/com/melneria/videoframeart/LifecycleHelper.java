/*
 * Wraps one interstitial ad, loading it at construction and again after each show attempt so a
 * fresh ad can be ready.
 */
package com.melneria.videoframeart;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LifecycleHelper {

    AdRequest adRequest = new AdRequest.Builder().build();

    private InterstitialAd interstitialAd;

    public LifecycleHelper(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.ADMOB_INTRESTITIAL_ADUNIT_ID));
        interstitialAd.loadAd(adRequest);
    }

    public void reloadAd() {
        interstitialAd.loadAd(adRequest);
    }


    public void showAd() {

        if (interstitialAd.isLoaded())
            interstitialAd.show();
        // Runs even when nothing was loaded, so a failed or pending load is retried.
        reloadAd();
    }

}
