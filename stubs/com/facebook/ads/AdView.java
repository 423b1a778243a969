// Stand-in for the Facebook Audience Network SDK's banner view: a plain view of the size's height;
// its ad is blank.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final AdListener[] listener = new AdListener[1];

    /**
     * placementId is ignored; the SDK uses it to choose which ad to request.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(0xFF90A4AE);
    }

    public void setAdListener(AdListener adListener) {
        listener[0] = adListener;
    }

    public void destroy() {
        listener[0] = null;
    }

    public void loadAd() {
        AudienceNetworkAds.answer(this, null, listener);
    }
}
