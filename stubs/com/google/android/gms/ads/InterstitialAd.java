// Stand-in for the Google Mobile Ads SDK's InterstitialAd. Showing uses the ad up and reports
// opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final AdListener[] listener = new AdListener[1];
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored; the SDK needs one set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener[0] = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
        AdRequest.answer(new Runnable() {
            public void run() {
                loaded = true;
            }
        }, listener);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener[0] != null) {
            listener[0].onAdOpened();
            listener[0].onAdClosed();
        }
    }
}
