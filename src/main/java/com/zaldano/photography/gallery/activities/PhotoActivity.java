/*
 * Opens the shared photo/video viewer in photo mode. setIsVideo(false) runs before super.onCreate,
 * so the flag is already set when PhotoVideoActivity's onCreate runs.
 */
package com.zaldano.photography.gallery.activities;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

public final class PhotoActivity extends PhotoVideoActivity {
    public void onCreate(Bundle savedInstanceState) {
        setIsVideo(false);
        super.onCreate(savedInstanceState);
    }

    /**
     * A per-activity id-to-View cache. The map is created on first use, each view is found once
     * with findViewById, and _$_clearFindViewByIdCache empties the map.
     */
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
