/*
 * Checks the viewers that the manifest picks for VIEW intents. view writes a small real PNG into
 * the cache dir, asks the package manager which activity handles the intent's type, and builds
 * that class by name, so a wrong manifest mapping fails here. Only the file name and MIME type
 * differ between the photo and video cases.
 */
package com.zaldano.photography.gallery.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.zaldano.photography.gallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /** Makes the file and opens a VIEW intent for it in the activity that the manifest resolves. */
    private static Activity view(String name, String type) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 PNG gives BitmapFactory real data to decode; the video case reuses these
            // bytes, since only its URI is checked.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type);
        // resolveActivity gives null when nothing matches, so a missing mapping fails here with a
        // NullPointerException.
        String activity = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName();
        Activity viewer = Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity.class), intent).setup().get();
        assertEquals(name, viewer.getTitle());
        return viewer;
    }

    @Test
    public void photoActivityShowsTheImage() throws Exception {
        Activity activity = view("sunset.png", "image/png");
        assertTrue(activity instanceof PhotoActivity);
        // A non-null drawable shows that the decode went through.
        assertNotNull(((ImageView) activity.findViewById(R.id.photo_view)).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.video_view).getVisibility());
    }

    @Test
    public void videoActivityPlaysTheVideo() throws Exception {
        Activity activity = view("clip.mp4", "video/mp4");
        assertTrue(activity instanceof VideoActivity);
        VideoView video = activity.findViewById(R.id.video_view);
        // Only the end of the path is compared, since fromFile gives a file URI under the cache
        // dir.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/clip.mp4"));
        // START means start() was called once the URI was set.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.photo_view).getVisibility());
    }

    @Test
    public void viewerWithoutDataFinishes() {
        // Built with no intent, so there is no data and onCreate must toast no_file and finish.
        Activity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.no_file), ShadowToast.getTextOfLatestToast());
    }
}
