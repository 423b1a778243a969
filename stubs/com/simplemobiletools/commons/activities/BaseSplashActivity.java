// Stand-in for Simple Mobile Tools Commons' BaseSplashActivity: onCreate hands over to initActivity.
package com.simplemobiletools.commons.activities;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseSplashActivity extends Activity {
    public abstract void initActivity();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }
}
