/*
 * Adapts a list of folder paths to simple_list_item_1 rows and registers itself as both click
 * listeners of the given list view, so taps and long presses come back here as row positions.
 * getItem maps a position to its path. The owner supplies two callbacks: itemClick receives the
 * path, and refreshItems must rebuild the list after a long press.
 */
package com.zaldano.photography.gallery.adapters;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * One row per folder path. A tap hands the path to itemClick; a long press unhides the folder by
 * removing its .nomedia file, then asks the listener to refresh.
 */
public final class ManageFoldersAdapter extends ArrayAdapter<String>
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Called after every long press; the adapter never drops the row itself, so the owner must
     * reload the list.
     */
    private final RefreshRecyclerViewListener listener;
    private final Function1 itemClick;

    /**
     * Building the adapter is enough to wire the clicks. The passed ArrayList becomes
     * ArrayAdapter's backing list.
     */
    public ManageFoldersAdapter(BaseSimpleActivity activity, ArrayList<String> folders, RefreshRecyclerViewListener listener,
                                MyRecyclerView recyclerView, Function1 itemClick) {
        super(activity, android.R.layout.simple_list_item_1, folders);
        this.listener = listener;
        this.itemClick = itemClick;
        recyclerView.setOnItemClickListener(this);
        recyclerView.setOnItemLongClickListener(this);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        itemClick.invoke(getItem(position));
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // delete's result is ignored, so a missing or undeletable file still triggers the refresh.
        new File(getItem(position), ".nomedia").delete();
        listener.refreshItems();
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true;
    }
}
