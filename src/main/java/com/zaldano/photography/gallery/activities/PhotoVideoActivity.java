/*
 * Fills one of two views from the intent's URI. The isVideo flag picks the view: the VideoView
 * gets the URI and starts, and the ImageView gets a bitmap decoded from a content-resolver stream.
 * A missing URI shows the no_file toast and finishes before any layout is set.
 */
package com.zaldano.photography.gallery.activities;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.simplemobiletools.commons.extensions.ViewKt;
import com.zaldano.photography.gallery.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the file of the intent's data: an image, or, once a subclass has called setIsVideo(true)
 * before onCreate, a video that starts playing.
 */
public class PhotoVideoActivity extends ViewCacheActivity {
    /**
     * Read once in onCreate, so setIsVideo has effect only before that; false, the default, means
     * photo.
     */
    private boolean isVideo;

    public final void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri == null) {
            Toast.makeText(this, R.string.no_file, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_photo_video);
        // For a file URI ending in sunset.png the title becomes sunset.png, which ViewerTest
        // checks.
        setTitle(uri.getLastPathSegment());
        ImageView photo = (ImageView) _$_findCachedViewById(R.id.photo_view);
        VideoView video = (VideoView) _$_findCachedViewById(R.id.video_view);
        ViewKt.beVisibleIf(photo, !isVideo);
        ViewKt.beVisibleIf(video, isVideo);
        if (isVideo) {
            video.setVideoURI(uri);
            video.start();
        } else {
            // try-with-resources closes the stream after decoding; a failed open is only printed,
            // which leaves the ImageView empty.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // decodeStream gives null for data it cannot decode, and setImageBitmap(null) then
                // shows nothing.
                photo.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
