/*
 * Loads AdMob banners into the given AdView instances, keeping each one GONE until an ad arrives.
 * loadBannerWithFallback also switches between the AdMob banner and a Facebook banner placed in a
 * fallback layout, using the static FacebookAdHelper.loadBanner. The constructor keeps the context
 * and builds a ContextHelper from it.
 */
package com.zaldano.photography.gallery.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zaldano.photography.gallery.helpers.ContextHelper;

public class BannerAdLoader {
    private Context context;
    private final ContextHelper config;

    public BannerAdLoader(Context context) {
        this.context = context;
        config = new ContextHelper(context);
    }

    /**
     * The banner stays GONE until onAdLoaded runs, which also hides fallback. When the load
     * fails, the Facebook banner is loaded into fallback instead.
     */
    public void loadBannerWithFallback(final AdView banner, final LinearLayout fallback) {
        banner.loadAd(new AdRequest.Builder().build());
        banner.setVisibility(View.GONE);
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The fallback layout's visibility is left to the Facebook listener, which makes
                // it VISIBLE only when its own ad loads.
                banner.setVisibility(View.GONE);
                // Show the Facebook banner instead
                FacebookAdHelper.loadBanner(fallback);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // If the AdMob ad arrives after the Facebook one, the Facebook layout is hidden
                // again so only one banner shows.
                banner.setVisibility(View.VISIBLE);
                fallback.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same as loadBannerWithFallback but with no fallback: after a failure the banner simply stays
     * GONE.
     */
    public void loadBanner(final AdView banner) {
        banner.loadAd(new AdRequest.Builder().build());
        banner.setVisibility(View.GONE);
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                banner.setVisibility(View.VISIBLE);
            }
        });
    }
}
