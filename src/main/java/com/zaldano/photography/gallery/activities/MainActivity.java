/*
 * Sets up the first screen and its menu. The layout is set before either view is looked up,
 * because both ids live in activity_main; the banner and its LinearLayout fallback then go
 * together to one new BannerAdLoader.
 */
package com.zaldano.photography.gallery.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.zaldano.photography.gallery.R;
import com.zaldano.photography.gallery.ads.BannerAdLoader;

/**
 * The screen SplashActivity opens: the banner, with the Facebook one as its fallback, and a menu
 * that opens the hidden folders.
 */
public final class MainActivity extends ViewCacheActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new BannerAdLoader(this).loadBannerWithFallback((AdView) _$_findCachedViewById(R.id.banner),
                (LinearLayout) _$_findCachedViewById(R.id.banner_fallback));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the hidden_folders id is handled here, returning true; every other id goes to the
     * superclass, which decides whether it was consumed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.hidden_folders) {
            startActivity(new Intent(this, HiddenFoldersActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
