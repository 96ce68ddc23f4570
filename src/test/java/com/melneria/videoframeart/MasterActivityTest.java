/*
 * Robolectric tests for MasterActivity, the slideshow screen, with DeviceMediaRecorder in place so
 * that recording calls made in the wrong order throw and prepare creates the output file. setUp
 * builds a fresh activity for each test; click and addPictures idle the main looper after acting,
 * so posted UI changes are visible to the assertions. Saving asks the system for screen capture,
 * and grantedCapture fakes a granted answer whose projection stores its callback in
 * projectionCallback, letting a test end the capture as the system would. The save tests drive the
 * screen by looper time: 3.5 s per picture before the share screen opens.
 */
package com.melneria.videoframeart;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Environment;
import android.os.IInterface;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceMediaRecorder.class)
public class MasterActivityTest {
    private MasterActivity activity;
    /**
     * Set only once grantedCapture's projection has received start; it stays null in tests that
     * never grant capture.
     */
    private IMediaProjectionCallback projectionCallback;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MasterActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Clicks often post their work, so the looper is idled before anything is checked.
        ShadowLooper.idleMainLooper();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void addPictures(String... paths) {
        for (String path : paths) {
            // Calls addImage directly, in place of the library and editor round trip.
            activity.addImage(path);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addOpensTheLibraryAndASavedPictureShowsInTheGridUntilClosed() {
        click(R.id.addImage);
        // Add only opens LibraryActivity; pictures arrive later through addImage.
        assertEquals(LibraryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        addPictures("/pictures/a.jpg", "/pictures/b.jpg");
        GridView grid = (GridView) activity.findViewById(R.id.imagesList);
        assertEquals(2, grid.getChildCount());
        // Each grid cell has its own close button, which removes that picture and leaves the
        // others in order.
        grid.getChildAt(0).findViewById(R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, grid.getCount());
        assertEquals("/pictures/b.jpg", grid.getItemAtPosition(0));
    }

    @Test
    public void previewSwapsTheGridForTheSlideshowAndBack() {
        click(R.id.playpreview);
        // With no pictures, preview only shows a toast and leaves the slider hidden.
        assertEquals("Please select images first!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(R.id.slider));

        addPictures("/pictures/a.jpg", "/pictures/b.jpg");
        click(R.id.playpreview);
        SliderLayout slider = (SliderLayout) activity.findViewById(R.id.slider);
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(View.GONE, visibility(R.id.imagesList));
        // The slideshow holds one slide per picture.
        assertEquals(2, slider.getChildCount());
        slider.getChildAt(0).performClick();
        // Tapping a slide toasts that picture's path.
        assertEquals("/pictures/a.jpg", ShadowToast.getTextOfLatestToast());

        // A second press of preview ends it and brings the grid back.
        click(R.id.playpreview);
        assertEquals(View.GONE, slider.getVisibility());
        assertEquals(View.VISIBLE, visibility(R.id.imagesList));
        // A second preview starts afresh, not with the old slides piled up.
        click(R.id.playpreview);
        assertEquals(2, slider.getChildCount());
    }

    @Test
    public void theTransitionListSetsTheSlidersTransitionAndHides() {
        click(R.id.animation);
        assertEquals(View.VISIBLE, visibility(R.id.animationLayout));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.animation_list);
        // The transition list shows 16 entries.
        assertEquals(16, list.getChildCount());

        // Entry 5 must select the Fade transformer, and a choice closes the list.
        Touch.tap(list, 5);
        assertEquals(SliderLayout.Transformer.Fade, ((SliderLayout) activity.findViewById(R.id.slider)).getPresetTransformer());
        assertEquals(View.GONE, visibility(R.id.animationLayout));

        click(R.id.animation);
        // The animation button toggles: the first press opens the list and the second closes it.
        click(R.id.animation);
        assertEquals(View.GONE, visibility(R.id.animationLayout));
    }

    @Test
    public void saveWithoutPicturesSaysSo() {
        click(R.id.btn_save);
        assertEquals("please select images", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(R.id.headerBar));
        // With no pictures, save must not ask for screen capture.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    private String videoPath(int number) {
        // Builds external storage / app name / Video / video<number>.mp4, where the recorded file
        // is expected.
        return Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name)
                + "/Video/video" + number + ".mp4";
    }

    @Test
    public void saveRecordsTheSlideshowThenOpensTheShareScreen() {
        // A stored count of 4 must make this recording video5 and raise the count to 5.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("count", 4).apply();
        addPictures("/pictures/a.jpg", "/pictures/b.jpg");
        click(R.id.playpreview);
        click(R.id.btn_save);
        assertEquals(View.GONE, visibility(R.id.headerBar));
        assertEquals(View.GONE, visibility(R.id.bottomLayout));
        assertEquals(View.VISIBLE, visibility(R.id.slider));
        // A save after a preview records each picture once.
        assertEquals(2, ((SliderLayout) activity.findViewById(R.id.slider)).getChildCount());
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("count", 0));

        Intent capture = shadowOf(activity).getNextStartedActivity();
        // Answers the capture request with a grant, which starts the recording.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, grantedCapture());
        // Each picture shows for the slider's 3.5 s, and the recording lasts until the last one ends.
        ShadowLooper.idleMainLooper(6900, TimeUnit.MILLISECONDS);
        // Two pictures at 3.5 s each end at 7000 ms, so at 6900 ms no screen may have opened yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 200 ms more reaches 7100 ms, past the last slide's end, so the share screen must be open
        // now.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(videoPath(5), share.getStringExtra("VideoPath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCaptureStoppedFromOutsideEndsTheVideoAndTheShareScreenStillOpens() throws Exception {
        addPictures("/pictures/a.jpg");
        click(R.id.btn_save);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, grantedCapture());
        // The system ending capture on its own must still finish the video and show "Video
        // Complete".
        projectionCallback.onStop();
        ShadowLooper.idleMainLooper();
        assertEquals("Video Complete", ShadowToast.getTextOfLatestToast());

        // With one picture, the share screen opens once its 3.5 s slide has run.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedOrRefusedCaptureBringsTheGridBackAndSaveCanBeTriedAgain() throws Exception {
        addPictures("/pictures/a.jpg");
        // The video can't be written: no capture is asked for.
        File videoDir = new File(videoPath(0)).getParentFile();
        assertTrue(videoDir.createNewFile());
        click(R.id.btn_save);
        // Save fails before any capture request, shows a toast and restores the header and grid.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Could not record the video", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(R.id.headerBar));
        assertEquals(View.VISIBLE, visibility(R.id.imagesList));

        // Deleting the file frees the path, so the next save can go on to ask for capture.
        assertTrue(videoDir.delete());
        click(R.id.btn_save);
        Intent capture = shadowOf(activity).getNextStartedActivity();
        // A refused request (RESULT_CANCELED, no data) must bring back the header, bottom bar and
        // grid and hide the slider.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, visibility(R.id.headerBar));
        assertEquals(View.VISIBLE, visibility(R.id.bottomLayout));
        assertEquals(View.VISIBLE, visibility(R.id.imagesList));
        assertEquals(View.GONE, visibility(R.id.slider));
        click(R.id.btn_save);
        // A later save asks for capture again with the same action.
        assertEquals(capture.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** The system's answer when the user allows screen capture. */
    private Intent grantedCapture() {
        // Answers every call: the callback given to start is kept, boolean methods return true,
        // int methods 0, and all others null.
        final IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(
                IMediaProjection.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("start")) {
                        projectionCallback = (IMediaProjectionCallback) args[0];
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                });
        // queryLocalInterface returning the proxy lets the standard AIDL asInterface conversion
        // use it directly, with no real binder transaction.
        Binder binder = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return projection;
            }
        };
        Intent data = new Intent();
        data.putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder);
        return data;
    }
}
