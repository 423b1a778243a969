/*
 * Creates a folder's .nomedia file and then runs a callback.
 */
package com.zaldano.photography.gallery.extensions;

import android.app.Activity;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class ActivityExtensions {
    /**
     * Hides the folder from the gallery by creating its .nomedia file, then invokes the callback.
     */
    public static final void hideFolder(Activity activity, String path, Function0 callback) {
        try {
            // createNewFile leaves an existing file alone, so hiding twice is harmless; a failure
            // is only printed, and the callback still runs.
            new File(path, ".nomedia").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        callback.invoke();
    }
}
