/*
 * Lets the user build a slideshow from picked images, preview it in a SliderLayout with a chosen
 * transition, and record the screen while it plays into an MPEG-4 file that is then passed to
 * ShareActivity. Saving runs btn_save, which loads the slider and calls toggleRecording.
 * prepareRecorder configures the MediaRecorder, and startCapture either asks the system for
 * screen-capture consent or, when a projection is already held, starts recording at once. The
 * consent result arrives in onActivityResult, which mirrors the screen onto the recorder's surface
 * and starts a CountDownTimer of 3.5 s per image; when it finishes it stops recording, restores
 * the editor views and opens ShareActivity. The flag idle is shared by toggleRecording,
 * ProjectionCallback and the timer.
 */
package com.melneria.videoframeart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;

public class MasterActivity extends Activity implements View.OnClickListener, BaseSliderView.OnSliderClickListener {
    /**
     * Set to the most recently created instance in onCreate.
     */
    public static MasterActivity instance;
    private static final SparseIntArray ROTATION_HINTS = new SparseIntArray();
    /**
     * Request code for the screen-capture consent intent; onActivityResult matches it both on
     * success and on refusal.
     */
    private static final int REQUEST_CODE = 1000;

    DefaultSliderView slideImage;

    /**
     * True when the next preview click should build and show the slider, false when it should
     * return to the grid; the playpreview case flips it on each click.
     */
    boolean previewPending = true;
    SliderLayout slider;
    private ImageGridAdapter imagesAdapter;
    protected GridView imagesGrid;
    /**
     * File paths of the chosen images in the order they were added; the slider shows them in this
     * order, and their count sets the recording length.
     */
    ArrayList<String> selectedImages;

    public File tempImageFile, dcimDirectory;
    private Animation slideUpAnim, slideDownAnim;
    private LifecycleHelper lifecycleHelper;
    private MediaRecorder recorder;
    /**
     * True while no recording is under way; toggleRecording sets it false once capture is
     * requested, and cancelRecording, ProjectionCallback.onStop and the stop branch of
     * toggleRecording set it back to true.
     */
    private boolean idle = true;
    private int screenWidth, screenHeight, screenDensity;
    private VirtualDisplay virtualDisplay;
    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    private ProjectionCallback projectionCallback;
    private CountDownTimer recordingTimer;
    /**
     * Index into AppConstants.transformers of the transition last picked from the list.
     */
    int transformerIndex;
    /**
     * Path of the file the current recording writes to; set in prepareRecorder and passed to
     * ShareActivity as VideoPath.
     */
    String outputPath;

    /**
     * Caches the default display's pixel size and density; the virtual display, the recorder's
     * video size and the slider's layout all read these values.
     */
    private void readScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenDensity = metrics.densityDpi;
        try {
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates <external storage>/<app name>/temp and /DCIM; tempImageFile points into temp only
     * when external storage is mounted, otherwise into the app's private files directory.
     */
    private void createStorageDirs() {
        File pictureDirectory;
        String extStorageDirectory = Environment
                .getExternalStorageDirectory().toString();
        pictureDirectory = new File(extStorageDirectory + "/"
                + getString(R.string.app_name) + "/temp");
        pictureDirectory.mkdirs();

        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            tempImageFile = new File(
                    extStorageDirectory + "/" + getString(R.string.app_name)
                            + "/temp/", "img_temp.jpg");
        } else {
            tempImageFile = new File(getFilesDir(), "img_temp.jpg");
        }

        dcimDirectory = new File(extStorageDirectory + "/"
                + getString(R.string.app_name) + "/DCIM");
        dcimDirectory.mkdirs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        selectedImages = new ArrayList<>();
        instance = this;

        // Metrics are read first because the slider height computed below depends on screenHeight.
        readScreenMetrics();
        createStorageDirs();

        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        lifecycleHelper = new LifecycleHelper(this);

        slider = (SliderLayout) findViewById(R.id.slider);
        slider.setHorizontalGravity(android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.CENTER);
        slider.setVerticalGravity(android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.CENTER);
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        // 3500 ms per slide; btn_save and the recording timer use the same 3.5 s per image.
        slider.setDuration(3500);

        // The slider takes the full screen width and the height minus 120 dp, e.g. a 1920 px
        // screen at density 3.0 gives 1920 - 360 = 1560 px.
        int toolHeight = (int) (screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, this.getResources().getDisplayMetrics()));
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(screenWidth, toolHeight);

        rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        slider.setLayoutParams(rlp);

        findViewById(R.id.playpreview).setOnClickListener(this);
        findViewById(R.id.animation).setOnClickListener(this);
        findViewById(R.id.addImage).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.animation_list);
        recyclerView.setAdapter(new TransitionListAdapter(this));
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(horizontalLayoutManager);

        // Picking a transition applies it to the slider at once and slides the picker away;
        // position maps straight into AppConstants.transformers, so the list adapter and that
        // array must keep the same order.
        recyclerView.addOnItemTouchListener(new ItemClickListener(getApplicationContext(), new
                ItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        transformerIndex = position;
                        slider.setPresetTransformer(AppConstants.transformers[transformerIndex]);
                        findViewById(R.id.animationLayout).startAnimation(slideDownAnim);
                        findViewById(R.id.animationLayout).setVisibility(View.GONE);
                    }

                    @Override
                    public void onItemLongPress(View view, int position) {}
                }));

        imagesGrid = (GridView) findViewById(R.id.imagesList);
        imagesAdapter = new ImageGridAdapter(MasterActivity.this);

        // One MediaRecorder serves every recording: it is reset after a stop or a failed setup so
        // it can be configured again, and it is released in onDestroy.
        recorder = new MediaRecorder();
        projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * Mirrors the screen at full size and density onto the recorder's input surface;
     * MediaRecorder.getSurface is only valid after prepare succeeds, so this needs prepareRecorder
     * first.
     */
    private VirtualDisplay createVirtualDisplay() {
        return mediaProjection.createVirtualDisplay("MasterActivity",
                screenWidth, screenHeight, screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                recorder.getSurface(), null, null);
    }

    /**
     * Without a projection it asks the user for capture consent, and recording starts later in
     * onActivityResult; with one already held, mirroring and recording start at once.
     */
    private void startCapture() {
        if (mediaProjection == null) {
            startActivityForResult(
                    projectionManager.createScreenCaptureIntent(), REQUEST_CODE);
        } else {
            virtualDisplay = createVirtualDisplay();
            recorder.start();
        }
    }

    /**
     * Bumps the counter stored under the key count and names the file video<count>.mp4 in
     * <external storage>/<app name>/Video, e.g. a stored 4 gives video5.mp4 and stores 5. Returns
     * false when any setup step throws, and leaves the recorder for the caller to reset.
     */
    private boolean prepareRecorder() {
        ++AppConstants.videoCount;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        AppConstants.videoCount = pref.getInt("count", 0);
        SharedPreferences.Editor editor = pref.edit();
        ++AppConstants.videoCount;
        editor.putInt("count", AppConstants.videoCount);
        editor.apply();
        try {
            // MediaRecorder requires this order: source, then output format, then output file,
            // size and encoder settings, then prepare.
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            File videoDir = new File(Environment.getExternalStorageDirectory()
                    + "/" + getString(R.string.app_name) + "/Video");
            videoDir.mkdirs();
            outputPath = videoDir + "/video" + AppConstants.videoCount + ".mp4";
            recorder.setOutputFile(outputPath);
            recorder.setVideoSize(screenWidth, screenHeight);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoEncodingBitRate(512 * 1000);
            recorder.setVideoFrameRate(5);
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            int orientation = ROTATION_HINTS.get(rotation + 90);
            recorder.setOrientationHint(orientation);
            // A setup failure is reported, and the caller does not start capture.
            recorder.prepare();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not record the video", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Runs when the system ends the projection: stops the recorder, so the timer does not stop it
     * again, and releases the display.
     */
    private class ProjectionCallback extends MediaProjection.Callback {

        @Override
        public void onStop() {
            recorder.stop();
            recorder.reset();
            idle = true;
            Log.v("Hello", "Recording Complete");
            Toast.makeText(MasterActivity.this, "Video Complete", Toast.LENGTH_SHORT).show();
            // The projection is cleared before releaseVirtualDisplay, so stopProjection skips
            // unregistering and stopping a projection the system has already ended.
            mediaProjection = null;
            releaseVirtualDisplay();
        }
    }

    private void releaseVirtualDisplay() {
        // Only a live virtual display leads on to stopProjection; with no display, the projection
        // is left as it is.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            stopProjection();
        }
    }

    private void stopProjection() {
        if (mediaProjection != null) {
            // The callback is unregistered before stop, so this deliberate stop does not also run
            // ProjectionCallback.onStop and stop the recorder a second time.
            mediaProjection.unregisterCallback(projectionCallback);
            mediaProjection.stop();
            mediaProjection = null;
        }
        Log.i("Hello", "MediaProjection Stopped");
    }

    /**
     * Undoes a save that never started recording: resets the recorder and shows the grid and bars
     * again.
     */
    private void cancelRecording() {
        recorder.reset();
        idle = true;
        findViewById(R.id.bottomLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.headerBar).setVisibility(View.VISIBLE);
        slider.setVisibility(View.GONE);
        imagesGrid.setVisibility(View.VISIBLE);
    }

    /**
     * Starts when idle and stops otherwise. On start, a failed prepare undoes the save screen
     * through cancelRecording; otherwise idle turns false as soon as capture is requested, before
     * consent arrives.
     */
    public void toggleRecording() {
        if (idle) {
            if (!prepareRecorder()) {
                cancelRecording();
                return;
            }
            startCapture();

            idle = false;
        } else {
            // Stop branch: the recorder stops before its display is released, then is reset so the
            // next prepareRecorder can configure it again.
            recorder.stop();
            recorder.reset();
            Log.v("Hello", "Stopping Recording");
            releaseVirtualDisplay();
            idle = true;

        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        Toast.makeText(this, slider.getBundle().get("extra") + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends a path and reattaches the adapter so the grid shows the new entry.
     */
    public void addImage(String data) {
        selectedImages.add(data);
        imagesAdapter.notifyDataSetChanged();
        imagesGrid.setAdapter(imagesAdapter);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE: {
                    // A fresh callback is registered for each granted projection so stopProjection
                    // unregisters that same instance.
                    projectionCallback = new ProjectionCallback();
                    mediaProjection = projectionManager.getMediaProjection(resultCode, data);
                    mediaProjection.registerCallback(projectionCallback, null);
                    virtualDisplay = createVirtualDisplay();
                    // The recorder was prepared in toggleRecording before consent was asked, so it
                    // can start as soon as its surface has a display attached.
                    recorder.start();

                    // Records 3.5 s per image, the slider's duration, e.g. 4 images give a 14 000 ms
                    // timer.
                    recordingTimer = new CountDownTimer(selectedImages.size() * 3500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // Stops the recorder only if nothing else has;
                            // ProjectionCallback.onStop and toggleRecording set idle back to true
                            // when they stop it.
                            if (!idle) {
                                recorder.stop();
                                recorder.reset();
                            }
                            releaseVirtualDisplay();

                            findViewById(R.id.bottomLayout).setVisibility(View.VISIBLE);
                            findViewById(R.id.headerBar).setVisibility(View.VISIBLE);
                            slider.setVisibility(View.GONE);
                            imagesGrid.setVisibility(View.VISIBLE);

                            Toast.makeText(MasterActivity.this, "Video is Complete!", Toast.LENGTH_SHORT).show();

                            // ShareActivity starts before finish, so it takes this editor's place
                            // on the back stack.
                            Intent i = new Intent(MasterActivity.this, ShareActivity.class);
                            i.putExtra("VideoPath", outputPath);
                            startActivity(i);
                            lifecycleHelper.showAd();
                            finish();
                        }
                    }.start();
                }
            }
        } else if (requestCode == REQUEST_CODE) {
            // Capture was refused: the prepared recording is dropped.
            cancelRecording();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so onFinish cannot run against a released recorder or a
        // destroyed activity.
        if (recordingTimer != null) {
            recordingTimer.cancel();
        }
        releaseVirtualDisplay();
        // After release the recorder cannot be used again.
        recorder.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addImage:
                Intent intent = new Intent(this, LibraryActivity.class);
                startActivity(intent);
                break;
            case R.id.playpreview:
                // Each click toggles between building the slider from selectedImages, with old
                // slides removed first so none repeat, and going back to the grid; an empty list
                // only shows a toast.
                if (selectedImages.size() != 0) {
                    if (previewPending) {
                        slider.removeAllSliders();
                        slider.destroyDrawingCache();
                        for (String str : selectedImages) {
                            slideImage = new DefaultSliderView(this);
                            slideImage.image("file://" + str);
                            // The path is stored under extra so onSliderClick can show it in a
                            // toast.
                            slideImage.getBundle().putString("extra", str);
                            slideImage.setOnSliderClickListener(this);
                            slider.addSlider(slideImage);
                        }
                        imagesAdapter.notifyDataSetChanged();
                        imagesGrid.destroyDrawingCache();
                        imagesGrid.setAdapter(imagesAdapter);
                        imagesGrid.invalidateViews();
                        imagesGrid.setVisibility(View.GONE);
                        slider.setVisibility(View.VISIBLE);

                        previewPending = false;
                    } else {
                        imagesGrid.setVisibility(View.VISIBLE);
                        slider.setVisibility(View.GONE);
                        previewPending = true;
                    }
                } else {
                    Toast.makeText(this, "Please select images first!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.animation:
                // The panel toggles: when visible it slides down and hides, when hidden it shows
                // and slides up, with a fresh Animation loaded each time.
                if (findViewById(R.id.animationLayout).getVisibility() == View.VISIBLE) {
                    slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                    findViewById(R.id.animationLayout).setAnimation(slideDownAnim);
                    findViewById(R.id.animationLayout).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.animationLayout).setVisibility(View.VISIBLE);
                    slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                    findViewById(R.id.animationLayout).setAnimation(slideUpAnim);
                }
                break;
            case R.id.btn_save:
                // Save rebuilds the slider without click listeners and hides the bars and the grid
                // so only the slideshow is on screen while recording, then starts recording.
                findViewById(R.id.animationLayout).setVisibility(View.GONE);
                if (selectedImages.size() != 0) {
                    slider.removeAllSliders();
                    slider.destroyDrawingCache();
                    for (String str : selectedImages) {
                        slideImage = new DefaultSliderView(this);
                        slideImage.image("file://" + str);
                        slider.addSlider(slideImage);
                    }
                    imagesAdapter.notifyDataSetChanged();
                    imagesGrid.destroyDrawingCache();
                    imagesGrid.setAdapter(imagesAdapter);
                    imagesGrid.invalidateViews();
                    findViewById(R.id.bottomLayout).setVisibility(View.GONE);
                    findViewById(R.id.headerBar).setVisibility(View.GONE);
                    slider.setVisibility(View.VISIBLE);
                    imagesGrid.setVisibility(View.GONE);

                    // Limits recording to the slideshow length, 3.5 s per image, matching the timer
                    // in onActivityResult.
                    recorder.setMaxDuration(selectedImages.size() * 3500);
                    toggleRecording();

                } else {
                    Toast.makeText(this, "please select images", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
