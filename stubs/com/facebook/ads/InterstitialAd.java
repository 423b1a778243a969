// Stand-in for the Facebook Audience Network SDK's InterstitialAd. Showing uses the ad up and
// reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd implements Ad {
    private final AdListener[] listener = new AdListener[1];
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener[0] = adListener;
    }

    public void loadAd() {
        loaded = false;
        AudienceNetworkAds.answer(this, new Runnable() {
            public void run() {
                loaded = true;
            }
        }, listener);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Reports dismissed right after displayed; the SDK does so only when the user closes the ad.
     */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        InterstitialAdListener adListener = (InterstitialAdListener) listener[0];
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
            adListener.onInterstitialDismissed(this);
        }
        return true;
    }
}
