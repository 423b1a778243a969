/*
 * Holds one Facebook Audience Network interstitial and one banner in static fields, plus a static
 * context set by the constructor that every later call uses. Constructing it, which AdManager
 * does, starts the first interstitial load. The interstitial listener starts a new load after each
 * dismissal or error. showInterstitial shows the ad by chance under the same rule as
 * AdManager.showRandomInterstitial. loadBanner replaces the banner inside a given layout.
 */
package com.zaldano.photography.gallery.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

class FacebookAdHelper {

    private static InterstitialAd interstitial;
    private static AdView bannerView;
    /**
     * Set through this in the constructor but static, so the context of the most recently
     * constructed instance is shared by all calls.
     */
    public static Context context;

    public FacebookAdHelper(Context context) {
        this.context = context;
        loadInterstitial();

    }

    public static void loadInterstitial() {
        // Each call replaces the static interstitial. The listener reads the static field, so its
        // reloads always act on whichever interstitial is current.
        interstitial = new InterstitialAd(context, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        interstitial.setAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("FacebookAds", "Interstitial ad displayed.");
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.e("FacebookAds", "Interstitial ad dismissed.");
                interstitial.loadAd();
            }

            public void onError(Ad ad, AdError adError) {
                Log.e("FacebookAds", "Interstitial ad failed to load: " + adError.getErrorMessage());
                // A failed load is retried at once, and each further error triggers another retry.
                interstitial.loadAd();
            }

            public void onAdLoaded(Ad ad) {
                Log.d("FacebookAds", "Interstitial ad is loaded and ready to be displayed!");
            }

            public void onAdClicked(Ad ad) {
                Log.d("FacebookAds", "Interstitial ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d("FacebookAds", "Interstitial ad impression logged!");
            }
        });
        interstitial.loadAd();
    }

    public static void showInterstitial(int maxSize) {
        // maxSize must be at least 1, since nextInt sits outside the try. With maxSize 1 the ad
        // shows whenever it is loaded; otherwise only when the draw is 1, e.g. 1 in 3 for maxSize
        // 3. If the ad is not loaded, another load starts and nothing shows.
        int newNumber = new Random().nextInt(maxSize);
        try {
            if (interstitial != null) {
                if (interstitial.isAdLoaded()) {
                    if (maxSize == 1) {
                        if (interstitial != null)
                            interstitial.show();
                    } else if (newNumber == 1) {
                        if (interstitial != null)
                            interstitial.show();
                    }
                } else {
                    interstitial.loadAd();
                }
            } else
                loadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every call destroys the previous AdView and adds a new one to container. container only
     * becomes visible once an ad loads, and errors are shown as a long toast using the static
     * context.
     */
    public static void loadBanner(final LinearLayout container) {

        // The old banner is removed from this container and always destroyed, even if it was added
        // to a different layout.
        if (bannerView != null) {
            container.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new AdView(context, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        container.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(context, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The container becomes visible only once an ad loads.
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Request an ad
        bannerView.loadAd();
    }

}
