// Stand-in for the Facebook Audience Network SDK's entry point. It also answers loads: on the
// main thread after loadAd returns, or, while a test sets failLoads, with an error a second
// later, as a network would.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    /** Set only by tests: every load fails. */
    public static boolean failLoads;
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    static void answer(final Ad ad, final Runnable loaded, final AdListener[] listener) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (!fail && loaded != null) loaded.run();
                if (listener[0] == null) return;
                if (fail) listener[0].onError(ad, new AdError("No fill: this stand-in is set to fail loads"));
                else listener[0].onAdLoaded(ad);
            }
        }, fail ? 1000 : 0);
    }

    public interface InitListener {
        void onInitialized(InitResult initResult);
    }

    public static final class InitResult {
        private final String message;

        InitResult(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener initListener) {
            listener = initListener;
            return this;
        }

        /**
         * Reports success at once on the caller's thread; the SDK initializes asynchronously.
         */
        public void initialize() {
            initialized = true;
            if (listener != null) listener.onInitialized(new InitResult("Audience Network stand-in initialized"));
        }
    }
}
