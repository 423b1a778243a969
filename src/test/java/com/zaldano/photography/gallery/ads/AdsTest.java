/*
 * Tests ad setup and display through the ad library classes, whose static failLoads switches make
 * every load fail a second later instead of succeeding at once. launch clears
 * AdManager.appContext, runs SplashActivity, then builds the MainActivity it started. Time moves
 * only by idling the main looper, and private static ad fields are read by reflection to check by
 * identity that objects are reused.
 */
package com.zaldano.photography.gallery.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zaldano.photography.gallery.R;
import com.zaldano.photography.gallery.activities.HiddenFoldersActivity;
import com.zaldano.photography.gallery.activities.MainActivity;
import com.zaldano.photography.gallery.activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void loadAgain() {
        // The switches are static, so without this reset one test's failures would carry into the
        // next.
        AdRequest.failLoads = false;
        AudienceNetworkAds.failLoads = false;
    }

    /** Starts the app as a new process does and returns the screen that the splash opens. */
    public static MainActivity launch() {
        // Clearing appContext lets this launch be treated as a new process;
        // launchOpensMainActivityAndSetsUpAdsOncePerProcess shows that a second splash without
        // this keeps the first context.
        AdManager.appContext = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // idle(0) runs answers already due, so loads that succeed are done when launch returns.
        idle(0);
        return main;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static long logged(String message) {
        // Matches by prefix, so messages with details appended still count.
        return ShadowLog.getLogsForTag("FacebookAds").stream().filter(log -> log.msg.startsWith(message)).count();
    }

    @Test
    public void launchOpensMainActivityAndSetsUpAdsOncePerProcess() throws Exception {
        // initialized is private and static, so it is cleared by reflection; isInitialized then
        // proves that this launch ran the setup.
        field(AudienceNetworkAds.class, "initialized").set(null, false);
        MainActivity main = launch();
        Object google = field(AdManager.class, "interstitialAd").get(null);
        Object facebook = field(FacebookAdHelper.class, "interstitial").get(null);
        Context first = AdManager.appContext;
        assertTrue(AudienceNetworkAds.isInitialized(main));

        // A second splash in the same process finishes and opens MainActivity again, but keeps the
        // context and both interstitial objects, which assertSame checks.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertSame(first, AdManager.appContext);
        assertSame(first, FacebookAdHelper.context);
        assertSame(google, field(AdManager.class, "interstitialAd").get(null));
        assertSame(facebook, field(FacebookAdHelper.class, "interstitial").get(null));
    }

    @Test
    public void mainScreenShowsGoogleBannerAndOpensHiddenFolders() {
        MainActivity main = launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.banner_fallback).getVisibility());
        assertTrue(shadowOf(main).clickMenuItem(R.id.hidden_folders));
        assertEquals(HiddenFoldersActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedBannersFallBackToFacebookThenToast() {
        AdRequest.failLoads = true;
        MainActivity main = launch();
        LinearLayout fallback = main.findViewById(R.id.banner_fallback);
        // A new AdView outside any layout is loaded alone and is hidden when its failure arrives.
        // The fallback checks come from launch's layout banner, whose failure lands within the
        // same idle(1).
        AdView banner = new AdView(fallback.getContext(), null);
        new BannerAdLoader(fallback.getContext()).loadBanner(banner);
        idle(1);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, fallback.getVisibility());
        assertTrue(fallback.getChildAt(0) instanceof com.facebook.ads.AdView);
        ((AdView) main.findViewById(R.id.banner)).loadAd(new AdRequest.Builder().build());
        idle(1);
        assertEquals(1, fallback.getChildCount());

        // With both networks failing, the fallback's own error comes a second after the Google
        // failure, hence idle(2); the fallback is hidden and the error is toasted with an Error:
        // prefix.
        AudienceNetworkAds.failLoads = true;
        fallback = launch().findViewById(R.id.banner_fallback);
        idle(2);
        assertEquals(View.GONE, fallback.getVisibility());
        assertEquals("Error: No fill: this stand-in is set to fail loads", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleInterstitialShowsWhenLoadedElseFacebookDoes() throws Exception {
        launch();
        InterstitialAd google = (InterstitialAd) field(AdManager.class, "interstitialAd").get(null);
        AdManager.showRandomInterstitial(1);
        // Right after launch the Google load's answer is still queued, so showing finds nothing
        // loaded, and no Facebook display is logged either.
        assertFalse(google.isLoaded());
        idle(0);
        assertTrue(google.isLoaded());
        assertEquals(0, logged("Interstitial ad displayed."));

        // With Google failing, the Facebook interstitial loaded during launch is shown instead,
        // logging displayed and then dismissed at once.
        AdRequest.failLoads = true;
        launch();
        AdManager.showRandomInterstitial(1);
        assertEquals(1, logged("Interstitial ad displayed."));
        assertEquals(1, logged("Interstitial ad dismissed."));
        idle(0);
        assertEquals(3, logged("Interstitial ad is loaded"));
    }

    @Test
    public void initializeRunsOnce() throws Exception {
        field(AudienceNetworkAds.class, "initialized").set(null, false);
        // Two calls, but only one FBAudienceNetwork log line is expected, so the second call must
        // not initialize again.
        FacebookInitializer.initialize(RuntimeEnvironment.getApplication());
        FacebookInitializer.initialize(RuntimeEnvironment.getApplication());
        assertEquals(1, ShadowLog.getLogsForTag("FBAudienceNetwork").size());
    }
}
