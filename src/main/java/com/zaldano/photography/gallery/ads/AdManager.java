/*
 * Manages one AdMob interstitial held in static fields, on top of the Facebook interstitial logic
 * inherited from FacebookAdHelper. Constructing an AdManager stores the context both here and in
 * the base class, and starts the Facebook load. createInterstitial must run after that, because it
 * builds the ad from appContext. showRandomInterstitial shows the AdMob ad by chance when it is
 * loaded; otherwise it reloads it and tries the Facebook one.
 */
package com.zaldano.photography.gallery.ads;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zaldano.photography.gallery.R;

import java.util.Random;

@SuppressLint("StaticFieldLeak")
public class AdManager extends FacebookAdHelper {
    /**
     * Stays null until the first AdManager is constructed, and SplashActivity reads it as its
     * first-run check.
     */
    public static Context appContext;
    private static InterstitialAd interstitialAd;
    public AdManager(Context context) {
        super(context);
        appContext = context;
    }

    public static void createInterstitial() {
        try {
            // Each call replaces the static interstitial with a new one and starts loading it.
            // Exceptions, such as those from a null appContext, are printed and swallowed.
            interstitialAd = new InterstitialAd(appContext);
            interstitialAd.setAdUnitId(appContext.getResources().getString(R.string.InterstitialID));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // Closing an ad starts the next load, so a later showRandomInterstitial call can find
            // one ready.
            interstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * maxSize must be at least 1, because nextInt throws outside the try otherwise. With maxSize 1
     * the branch runs whenever isLoaded() holds. Otherwise it runs only when the draw is 1, e.g.
     * 1 in 4 for maxSize 4.
     */
    public static void showRandomInterstitial(int maxSize) {
        int newNumber = new Random().nextInt(maxSize);
        try {
            // With no interstitial yet, this call only creates one and shows nothing.
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    if (maxSize == 1) {
                        if (interstitialAd != null)
                            interstitialAd.show();
                    } else if (newNumber == 1) {
                        if (interstitialAd != null)
                            interstitialAd.show();
                    }
                } else {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    // Fall back to the Facebook interstitial while the AdMob one loads
                    showInterstitial(maxSize);
                }
            } else
                createInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
