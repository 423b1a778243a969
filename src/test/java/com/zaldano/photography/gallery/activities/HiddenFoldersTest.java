/*
 * Tests the hidden folders screen, reached as a user reaches it: launch the app through AdsTest,
 * click the menu item, then build the activity that was started. Folders are made under the
 * external storage root. Because the list arrives from a worker thread, awaitList polls while
 * idling the main looper. Dialogs are driven through ShadowAlertDialog.
 */
package com.zaldano.photography.gallery.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.zaldano.photography.gallery.R;
import com.zaldano.photography.gallery.ads.AdsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HiddenFoldersTest {
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Makes the folder with any missing parents and, when hidden, an empty .nomedia inside it.
     */
    private File folder(String path, boolean hidden) throws Exception {
        File folder = new File(root, path);
        folder.mkdirs();
        if (hidden) new File(folder, ".nomedia").createNewFile();
        return folder;
    }

    /** Starts the app and opens the screen from MainActivity's menu. */
    private static HiddenFoldersActivity open() {
        MainActivity main = AdsTest.launch();
        shadowOf(main).clickMenuItem(R.id.hidden_folders);
        // clickMenuItem only records the intent; building an activity from getNextStartedActivity
        // is what runs the screen.
        return Robolectric.buildActivity(HiddenFoldersActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Waits for the worker thread's list of the given size to reach the main thread. */
    private static ListView awaitList(HiddenFoldersActivity activity, int size) throws InterruptedException {
        ListView list = activity.findViewById(R.id.manage_folders_list);
        // Up to 500 rounds of 10 ms, about five seconds. The loop waits for the adapter to exist
        // and also for its count to match. Each sleep gives the worker time to finish, and idle
        // runs whatever the main looper has queued meanwhile.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getCount() != size); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserting after the loop makes a timed-out wait fail with the actual count.
        assertEquals(size, list.getAdapter().getCount());
        return list;
    }

    private static void click(int button) {
        // Clicks the button of the newest dialog, then idles so work queued by the click runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsFoldersHoldingNomediaSortedElseThePlaceholder() throws Exception {
        // c has no .nomedia, so the first list is empty and the placeholder shows.
        folder("c", false);
        HiddenFoldersActivity empty = open();
        awaitList(empty, 0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.manage_folders_placeholder).getVisibility());

        // b/inner is created before a, yet a must come first, which shows the list is sorted. b
        // itself is not listed, since only inner holds the file.
        File b = folder("b/inner", true);
        File a = folder("a", true);
        // A new screen is opened because the first one's list was loaded before these folders
        // existed.
        HiddenFoldersActivity activity = open();
        ListView list = awaitList(activity, 2);
        assertEquals(a.getAbsolutePath(), list.getAdapter().getItem(0));
        assertEquals(b.getAbsolutePath(), list.getAdapter().getItem(1));
        assertEquals(View.GONE, activity.findViewById(R.id.manage_folders_placeholder).getVisibility());
    }

    @Test
    public void pickerHidesThePickedFolderAndCancelChangesNothing() throws Exception {
        File pictures = folder("Pictures", false);
        // The picker must not offer .thumbnails, which starts with a dot, so only Pictures
        // remains, as the count of one checks.
        folder(".thumbnails", false);
        HiddenFoldersActivity activity = open();
        awaitList(activity, 0);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.add_folder));
        // Cancel first: the root, where the picker starts, must get no .nomedia.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(new File(root, ".nomedia").exists());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.add_folder));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, shadowOf(picker).getItems().length);
        // Tapping item 0 enters Pictures and shows a new dialog for it; OK there hands Pictures'
        // path on, which is then hidden and relisted.
        shadowOf(picker).clickOnItem(0);
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(pictures.getAbsolutePath(), awaitList(activity, 1).getAdapter().getItem(0));
        assertTrue(new File(pictures, ".nomedia").exists());
    }

    @Test
    public void longPressUnhidesTheFolder() throws Exception {
        File a = folder("a", true);
        File b = folder("b", true);
        HiddenFoldersActivity activity = open();
        ListView list = awaitList(activity, 2);
        // The listener is called directly with a null view; the adapter reads only the position.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Row 0 is a after sorting, so only b remains after the refresh.
        assertEquals(b.getAbsolutePath(), awaitList(activity, 1).getAdapter().getItem(0));
        assertFalse(new File(a, ".nomedia").exists());
    }
}
