// Stand-in for the Google Mobile Ads SDK's banner view: a plain view for layouts; its ad is blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final AdListener[] listener = new AdListener[1];

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored; nothing is fetched or drawn.
     */
    public void loadAd(AdRequest request) {
        AdRequest.answer(null, listener);
    }

    public void setAdListener(AdListener adListener) {
        listener[0] = adListener;
    }
}
