package com.zaldano.photography.gallery.activities;

import android.content.Intent;
import android.view.View;

import com.simplemobiletools.commons.activities.BaseSplashActivity;
import com.zaldano.photography.gallery.ads.AdManager;
import com.zaldano.photography.gallery.ads.FacebookInitializer;

import java.util.HashMap;

public final class SplashActivity extends BaseSplashActivity {
    public void initActivity() {

        // appContext serves as the first-run flag, so AdManager and its interstitials are set up
        // once per process. Static fields hold the application context, not the finished splash.
        if (AdManager.appContext == null) {
            FacebookInitializer.initialize(this);
            new AdManager(getApplicationContext());
            AdManager.createInterstitial();
        }

        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash, so going back from MainActivity does not return here.
        finish();
    }

    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<Object, View>();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    private HashMap cachedViews;
}
