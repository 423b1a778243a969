// Stand-in for Simple Mobile Tools Commons' FilePickerDialog, as a folder picker: it lists the
// current folder's subfolders, goes into one on a tap and hands the current folder's path to the
// callback on OK. The constructor is Kotlin's defaults form: mask bit 2 marks currPath defaulted.
package com.simplemobiletools.commons.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilePickerDialog {
    private final BaseSimpleActivity activity;
    private final boolean showHidden;
    private final Function1 callback;
    private String currPath;

    /**
     * pickFile and showFAB are ignored: only folders are listed and no new-folder button appears,
     * unlike the library's dialog, which can pick files and offers that button.
     */
    public FilePickerDialog(BaseSimpleActivity activity, String currPath, boolean pickFile, boolean showHidden,
                            boolean showFAB, Function1 callback, int mask, DefaultConstructorMarker marker) {
        this.activity = activity;
        this.showHidden = showHidden;
        this.callback = callback;
        this.currPath = (mask & 2) != 0 || currPath == null
                ? Environment.getExternalStorageDirectory().getAbsolutePath() : currPath;
        showFolder();
    }

    private void showFolder() {
        final ArrayList<String> names = new ArrayList<String>();
        File[] files = new File(currPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && (showHidden || !file.getName().startsWith("."))) names.add(file.getName());
            }
        }
        Collections.sort(names);
        new AlertDialog.Builder(activity).setTitle(currPath)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        currPath = new File(currPath, names.get(which)).getPath();
                        showFolder();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(currPath);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
