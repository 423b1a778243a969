// Stand-in for the Google Mobile Ads SDK's AdRequest (an ad service no reachable registry serves).
// It also answers loads: on the main thread after loadAd returns, or, while a test sets
// failLoads, with a failure a second later, as a network would.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    /** Set only by tests: every load fails with this stand-in's no-fill code, 3. */
    public static boolean failLoads;

    static void answer(final Runnable loaded, final AdListener[] listener) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (!fail && loaded != null) loaded.run();
                if (listener[0] == null) return;
                if (fail) listener[0].onAdFailedToLoad(3); else listener[0].onAdLoaded();
            }
        }, fail ? 1000 : 0);
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
