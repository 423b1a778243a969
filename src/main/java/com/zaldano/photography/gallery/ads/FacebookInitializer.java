/*
 * Starts the Facebook Audience Network SDK once. initialize does nothing when the SDK reports it
 * is already set up, and a new listener instance logs the result message when initialization
 * finishes.
 */
package com.zaldano.photography.gallery.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class FacebookInitializer implements AudienceNetworkAds.InitListener {
    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(new FacebookInitializer())
                    .initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.d("FBAudienceNetwork", initResult.getMessage());
    }
}
