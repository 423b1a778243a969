/*
 * Gives access to the settings and finds hidden folders. The search is a recursive walk of
 * external storage on its own thread; it fills one list that only that thread touches before the
 * list is passed on.
 */
package com.zaldano.photography.gallery.extensions;

import android.content.Context;
import android.os.Environment;

import com.zaldano.photography.gallery.helpers.ContextHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function1;

public final class ContextExtensions {
    /**
     * Builds a new helper on every call; nothing is cached.
     */
    public static final ContextHelper getConfig(Context context) {
        return new ContextHelper(context);
    }

    /**
     * Walks external storage on a worker thread and hands the sorted paths of the folders that
     * hold a .nomedia file to the callback, on that thread.
     */
    public static final void getHiddenFolders(Context context, final Function1 callback) {
        new Thread(new Runnable() {
            public final void run() {
                ArrayList<String> folders = new ArrayList<String>();
                addHiddenFolders(Environment.getExternalStorageDirectory(), folders);
                Collections.sort(folders);
                // The callback runs off the main thread, so a caller that touches views must post
                // back; HiddenFoldersTest polls the main looper for this.
                callback.invoke(folders);
            }
        }).start();
    }

    /**
     * Depth-first: subfolders are walked even under a hidden folder, so a/.nomedia and
     * a/b/.nomedia give both paths.
     */
    private static void addHiddenFolders(File folder, ArrayList<String> folders) {
        File[] files = folder.listFiles();
        // listFiles gives null for unreadable folders, which ends that branch quietly.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addHiddenFolders(file, folders);
            } else if (file.getName().equals(".nomedia")) {
                folders.add(folder.getAbsolutePath());
            }
        }
    }
}
