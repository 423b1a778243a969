/*
 * Base activity that adds a lazily built id-to-View map on top of BaseSimpleActivity, so repeated
 * view lookups skip findViewById.
 */
package com.zaldano.photography.gallery.activities;

import android.view.View;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;

import java.util.HashMap;

public class ViewCacheActivity extends BaseSimpleActivity {

    // View cache used by the Kotlin synthetic view accessors
    public View _$_findCachedViewById(int id) {
        // The map is created on the first lookup, so clearing before any lookup does nothing.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<Object, View>();
        }

        View view = (View) this.cachedViews.get(id);
        // A null from findViewById is stored but reads as a miss, so that id is searched again on
        // the next call.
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
