/*
 * Shows the user's hidden folders and lets them hide another one. onCreate and refreshItems both
 * go through loadHiddenFolders, which asks ContextExtensions.getHiddenFolders for the list. The
 * callback switches to the UI thread, sets the placeholder text and colour, and puts a new
 * ManageFoldersAdapter on the recycler view. The add-folder menu item opens a FilePickerDialog.
 * The chosen path is passed to ActivityExtensions.hideFolder on a new thread, and that call's
 * completion callback reloads the list. Views are read through a per-activity cache.
 */
package com.zaldano.photography.gallery.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.simplemobiletools.commons.dialogs.FilePickerDialog;
import com.simplemobiletools.commons.extensions.ViewKt;
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;
import com.zaldano.photography.gallery.R;
import com.zaldano.photography.gallery.adapters.ManageFoldersAdapter;
import com.zaldano.photography.gallery.ads.AdManager;
import com.zaldano.photography.gallery.extensions.ActivityExtensions;
import com.zaldano.photography.gallery.extensions.ContextExtensions;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HiddenFoldersActivity extends ViewCacheActivity implements RefreshRecyclerViewListener {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_folders);
        loadHiddenFolders();
        // Passing 4 as maxSize means a loaded interstitial may be shown each time this screen
        // opens.
        AdManager.showRandomInterstitial(4);


    }

    private final void loadHiddenFolders() {
        // A one-argument Kotlin function (super(1) gives its arity) whose invoke casts the loaded
        // result to a list of folder paths.
        final class HiddenFoldersCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onFoldersLoaded((ArrayList<String>) o);
                return Unit.INSTANCE;
            }

            public final void onFoldersLoaded(final ArrayList<String> folders) {
                // Views are touched only from the UI thread, whatever thread getHiddenFolders
                // calls back on.
                HiddenFoldersActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        MyTextView placeholder = (MyTextView) _$_findCachedViewById(R.id.manage_folders_placeholder);
                        placeholder.setText(getString(R.string.hidden_folders_placeholder));
                        // The placeholder is shown only when the list is empty, so an empty result
                        // never leaves a blank screen.
                        ViewKt.beVisibleIf(placeholder, folders.isEmpty());
                        placeholder.setTextColor(ContextExtensions.getConfig(HiddenFoldersActivity.this).getTextColor());
                        MyRecyclerView foldersList = (MyRecyclerView) _$_findCachedViewById(R.id.manage_folders_list);
                        // A new adapter is built on every load rather than updating the old one.
                        // The activity is passed a second time as the RefreshRecyclerViewListener,
                        // and NoOpCallback is passed as the item callback.
                        foldersList.setAdapter(new ManageFoldersAdapter(HiddenFoldersActivity.this,
                                folders, HiddenFoldersActivity.this, foldersList, NoOpCallback.callback));
                    }
                });
            }

            HiddenFoldersCallback() {
                super(1);
            }
        }
        ContextExtensions.getHiddenFolders(this, new HiddenFoldersCallback());
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_add_folder, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add-folder item is handled here; any other item goes to the base class.
        if (item.getItemId() == R.id.add_folder) {
            this.showFolderPicker();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Called through RefreshRecyclerViewListener, and it reloads the whole list from scratch.
     */
    public void refreshItems() {
        this.loadHiddenFolders();
    }

    private final void showFolderPicker() {
        final class FolderPickedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                pick((String) o);
                return Unit.INSTANCE;
            }

            /**
             * hideFolder runs on a new thread so the dialog callback returns at once. Its
             * ReloadCallback (arity 0) goes through reloadFolders back to loadHiddenFolders, which
             * itself moves to the UI thread.
             */
            public final void pick(final String it) {
                (new Thread(new Runnable() {
                    public final void run() {
                        final class ReloadCallback extends Lambda implements Function0 {
                            @Override
                            public Object invoke() {
                                reload();
                                return Unit.INSTANCE;
                            }

                            public final void reload() {
                                HiddenFoldersActivity.reloadFolders(HiddenFoldersActivity.this);
                            }

                            ReloadCallback() {
                                super(0);
                            }
                        }
                        ActivityExtensions.hideFolder(HiddenFoldersActivity.this, it, new ReloadCallback());
                    }
                })).start();
            }

            FolderPickedCallback() {
                super(1);
            }
        }
        // 18 is the Kotlin default-arguments mask for the omitted parameters
        new FilePickerDialog(this, null, false, ContextExtensions.getConfig(this).getShowHidden(), false,
                new FolderPickedCallback(), 18, null);
    }

    /**
     * Static entry point that reloads the given activity's list, used by ReloadCallback.
     */
    public static final void reloadFolders(HiddenFoldersActivity activity) {
        activity.loadHiddenFolders();
    }

    /**
     * Each id is looked up with findViewById once, then served from the map. A null result is
     * stored but reads as a miss, so that id is searched again on the next call.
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

    /**
     * Built on the first lookup, so it stays null until a view is read.
     */
    private HashMap cachedViews;
}
