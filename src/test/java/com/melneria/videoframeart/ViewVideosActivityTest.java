/*
 * Robolectric tests for the saved-video gallery and the share screen. video creates empty files in
 * the app's external Video folder before ViewVideosActivity opens, so the gallery lists them; open
 * idles the looper so the list is filled before any check. The share screen takes "VideoPath", and
 * "FLAG" tells it where back leads: 1, the value the gallery sends, returns to the gallery, while
 * no flag opens WelcomeActivity.
 */
package com.melneria.videoframeart;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewVideosActivityTest {

    private File video(String name) throws IOException {
        // External storage / app name / Video is the folder the gallery reads.
        File folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/Video");
        folder.mkdirs();
        File file = new File(folder, name);
        // An empty file is enough, since only its listing and path are checked.
        file.createNewFile();
        return file;
    }

    private ViewVideosActivity open() {
        ViewVideosActivity activity = Robolectric.buildActivity(ViewVideosActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private RecyclerView grid(ViewVideosActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.gifRecyclerView);
    }

    @Test
    public void theSavedVideosShowInTwoColumnsAndATapOpensTheShareScreen() throws IOException {
        File video = video("video1.mp4");
        video("video2.mp4");
        ViewVideosActivity activity = open();
        RecyclerView grid = grid(activity);
        assertEquals(2, grid.getChildCount());
        // Video 2 starts where video 1 ends, on the same row, as a two-column grid would place
        // them.
        assertEquals(grid.getChildAt(0).getRight(), grid.getChildAt(1).getLeft());

        // The list order is not assumed, so the tapped position is looked up from the activity's
        // videoPaths.
        Touch.tap(grid, activity.videoPaths.indexOf(video.getAbsolutePath()));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), share.getStringExtra("VideoPath"));
        // The gallery marks its share request with FLAG 1.
        assertEquals(1, share.getIntExtra("FLAG", 0));

        activity.findViewById(R.id.btn_gif_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyFolderSaysSo() {
        ViewVideosActivity activity = open();
        // With no videos the gallery shows a toast and an empty list.
        assertEquals("Gallery is Empty!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, grid(activity).getChildCount());
    }

    @Test
    public void aLongPressAsksBeforeDeletingAndYesDeletes() throws IOException {
        File video = video("video1.mp4");
        ViewVideosActivity activity = open();
        // A long press must ask for confirmation before anything is deleted.
        Touch.longPress(grid(activity), 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Delete...", shadowOf(dialog).getTitle().toString());
        // The negative button keeps the file and its entry and opens no screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(video.exists());
        assertEquals(1, grid(activity).getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Touch.longPress(grid(activity), 0);
        // The positive button deletes the file and removes its entry.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(video.exists());
        assertEquals(0, grid(activity).getChildCount());
    }

    @Test
    public void theShareScreenPlaysTheVideoAndOffersItToOtherApps() throws IOException {
        File video = video("video3.mp4");
        Intent intent = new Intent().putExtra("VideoPath", video.getPath()).putExtra("FLAG", 1);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        VideoView player = (VideoView) activity.findViewById(R.id.videoView);
        // The share screen plays the given path at once.
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose stream is the video's file URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(video), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Opened from the gallery, leaving goes back to it.
        activity.onBackPressed();
        // With FLAG 1, back just finishes and opens nothing, returning to the gallery below.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingAJustRecordedVideoGoesToTheStartScreen() {
        // No FLAG extra here, as when a video has just been recorded.
        Intent intent = new Intent().putExtra("VideoPath", "/videos/video1.mp4");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        activity.onBackPressed();
        // Without the flag, back opens WelcomeActivity and finishes the share screen.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
