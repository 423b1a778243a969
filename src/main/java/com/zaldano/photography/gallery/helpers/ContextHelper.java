/*
 * Reads settings from the private Prefs file, with a fixed default for any key that was never
 * written.
 */
package com.zaldano.photography.gallery.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldano.photography.gallery.R;

/**
 * The app's settings, read from its SharedPreferences.
 */
public final class ContextHelper {
    private final Context context;
    private final SharedPreferences prefs;

    public ContextHelper(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public final int getTextColor() {
        // An unset text_color falls back to default_text_color from the resources.
        return prefs.getInt("text_color", context.getResources().getColor(R.color.default_text_color));
    }

    public final boolean getShowHidden() {
        return prefs.getBoolean("show_hidden", false);
    }
}
