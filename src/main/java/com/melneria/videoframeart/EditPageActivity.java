/*
 * Lets the user put a picture into a frame, move, zoom and rotate it with touch gestures, apply
 * GPU filters to it, and save the framed result as a JPEG. onCreate reads the screen size,
 * prepares a temp folder, decodes the incoming image paths at screen size, shows the frame chosen
 * by the intent, and sizes the page layout to that frame's aspect ratio. One horizontal gallery is
 * shared by frames and filters, and the showingTemplates flag decides what a tap on it does.
 * Filters always start from sourceBitmap and only change what the image view shows. Saving
 * captures the page layout's drawing cache to a temp JPEG, copies it to a numbered file, asks the
 * media scanner to index it, passes its path to MasterActivity, shows an ad and closes the screen.
 */
package com.melneria.videoframeart;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melneria.videoframeart.filters.AmaroFilter;
import com.melneria.videoframeart.filters.BrannanFilter;
import com.melneria.videoframeart.filters.EarlybirdFilter;
import com.melneria.videoframeart.filters.Filter1977;
import com.melneria.videoframeart.filters.HefeFilter;
import com.melneria.videoframeart.filters.HudsonFilter;
import com.melneria.videoframeart.filters.InkwellFilter;
import com.melneria.videoframeart.filters.LomoFilter;
import com.melneria.videoframeart.filters.LordKelvinFilter;
import com.melneria.videoframeart.filters.NashvilleFilter;
import com.melneria.videoframeart.filters.RiseFilter;
import com.melneria.videoframeart.filters.SierraFilter;
import com.melneria.videoframeart.filters.SutroFilter;
import com.melneria.videoframeart.filters.ToasterFilter;
import com.melneria.videoframeart.filters.ValenciaFilter;
import com.melneria.videoframeart.filters.WaldenFilter;
import com.melneria.videoframeart.filters.XproIIFilter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSourceOverBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Handles its own button clicks; onCreate must run its setup in the order shown, because later
 * steps read fields that earlier steps fill.
 */
public class EditPageActivity extends Activity implements View.OnClickListener {

    /**
     * Display size in pixels, set by readDisplayMetrics; loadScaledBitmap and sizeLayoutToResource
     * both read it, so it must be set before any picture or frame is loaded.
     */
    private int screenWidth, screenHeight;
    private ImageView mainImageView, frameImageView;
    /**
     * Frame drawable ids that the gallery indexes by position; it starts as the intent's
     * "albumArray" and is replaced by AppConstants.templateIds once the template button is
     * pressed.
     */
    private int[] frameIds;
    /**
     * Index into frameIds of the frame shown when the screen opens, taken from the intent's
     * "pageid" extra.
     */
    private int pageId;
    private RecyclerView filterGallery;
    /**
     * Container for the picture and its frame; its size follows the frame's aspect ratio, and its
     * drawing cache is what saveImage writes out.
     */
    private RelativeLayout pageLayout;
    private LifecycleHelper adsManager;
    /**
     * Picture at display size that every filter starts from; filtered results are only shown,
     * never stored here, so picking another filter replaces the previous one instead of stacking
     * on it.
     */
    private Bitmap sourceBitmap;
    private GPUImage gpuImage;
    private FilterList filterList;
    private File tempDir;
    /**
     * JPEG that saveImage writes first and then copies; onDestroy deletes it.
     */
    private File tempImageFile;
    /**
     * Final copy of the last save; scanMediaFile and MasterActivity both read its path.
     */
    private File savedFile;
    /**
     * Decides what a gallery tap means: true applies the frame at that position in frameIds, false
     * applies the filter at that position in filterList.
     */
    private boolean showingTemplates = true;


    /**
     * Doubles the sample size while half of each dimension, divided by it, still meets the
     * requested size, so the decoded image is never smaller than requested on either side. For
     * example, 3000 wide by 4000 high against 1080 by 1920 gives halves 1500 and 2000: a size of 1
     * passes, 2 fails (1000 < 1920), so 2 is returned and the image decodes at 1500 by 2000.
     */
    public static int calculateInSampleSize(

            BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image within both limits keeps a size of 1. Because the loop needs both halves to
        // pass, an image too big on only one side also stays at 1: 4000 wide by 1000 high against
        // 1080 by 1920 fails at once, since 500 < 1920.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private Bitmap loadScaledBitmap(String path) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        // Read the image bounds first so the sample size can be computed
        BitmapFactory.decodeFile(path, bitmapOptions);
        // The sample size is worked out against the full screen, and the shorter fit box below is
        // applied only afterwards.
        bitmapOptions.inSampleSize = calculateInSampleSize(bitmapOptions, screenWidth, screenHeight);
        bitmapOptions.inJustDecodeBounds = false;
        Bitmap originalBitmap = BitmapFactory.decodeFile(path, bitmapOptions);
        Resources resources = getResources();
        // 150dp in pixels for this display; at density 3.0 that is 450 px, so on a 1920 px tall
        // screen the picture is fitted into a box screenWidth wide and 1470 high.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, resources.getDisplayMetrics());
        return BitmapScaler.scaleBitmap(originalBitmap, screenWidth, (int) (screenHeight - px), BitmapScaler.ScaleMode.FIT);
    }

    /**
     * Reads only the frame drawable's bounds and gives pageLayout the same aspect ratio, centred
     * in its parent; only the width-to-height ratio is used.
     */
    private void sizeLayoutToResource(int mResId) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), mResId, options);
        final int height = options.outHeight;
        final int width = options.outWidth;
        options.inJustDecodeBounds = false;
        // Portrait frames get a height of screenHeight minus 200 px and a width in proportion: a
        // 600 by 900 frame on a 1920 px screen gives 1720 high and about 1146 wide. Square and
        // landscape frames take the full screen width instead, so a 900 by 600 frame on a 1080 px
        // wide screen gives 1080 by 720.
        if (width < height) {
            float fraction = (float) width / (float) height;
            float newWidth = fraction * (screenHeight - 200);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) newWidth, (screenHeight - 200));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            pageLayout.setLayoutParams(lp);
        } else {
            float fraction = (float) height / (float) width;
            float newHeight = fraction * screenWidth;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, (int) newHeight);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            pageLayout.setLayoutParams(lp);
        }
    }

    /**
     * Fills screenWidth and screenHeight from the default display's metrics in pixels.
     */
    private void readDisplayMetrics() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        try {
            screenWidth = displaymetrics.widthPixels;
            screenHeight = displaymetrics.heightPixels;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void setupDirectories() {
        String path = Environment.getExternalStorageDirectory().toString();
        // Creates the app's temp folder under external storage before the state check, so the
        // folder is made even when the file then goes to internal storage.
        tempDir = new File(path + "/" + getString(R.string.app_name) + "/temp");
        tempDir.mkdirs();
        // Create Image File
        String state = Environment.getExternalStorageState();
        // When external storage is not mounted, the temp JPEG goes to the app's private files
        // directory instead.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            tempImageFile = new File(path + "/" + getString(R.string.app_name) + "/temp/", "image_temp.jpg");
        } else {
            tempImageFile = new File(getFilesDir(), "image_temp.jpg");
        }
    }

    /**
     * Decodes each path from the intent's "all_path" extra and shows it. Each one replaces
     * sourceBitmap and the image view's content, so with several paths the last one is what stays
     * shown and gets filtered. Then it shows the frame at pageId and sizes the layout to it.
     */
    private void loadIncomingImages() {
        String[] imgPaths = getIntent().getStringArrayExtra("all_path");

        for (String path : imgPaths) {
            sourceBitmap = loadScaledBitmap(path);
            Glide.with(EditPageActivity.this).load(sourceBitmap).into(mainImageView);
        }
        // The frame is set as a background, so it is drawn behind the image view's content.
        frameImageView.setBackgroundResource(frameIds[pageId]);
        sizeLayoutToResource(frameIds[pageId]);
    }

    /**
     * Asks the media scanner to index savedFile so other apps can see it. The scan runs on its
     * own, and the completion callback does nothing.
     */
    private void scanMediaFile() {
        try {
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{savedFile.getPath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures whatever the page layout currently draws (image plus frame) and writes it as JPEG
     * quality 90 to the temp file. It then copies that file to its numbered final name and leaves
     * the activity; when either write fails it says so and stays.
     */
    protected void saveImage() {
        // The drawing cache holds what the layout currently draws, including the picture moved by
        // the gesture matrix and the frame background.
        pageLayout.setDrawingCacheEnabled(true);
        Bitmap store_bitmap = pageLayout.getDrawingCache(true);

        // try-with-resources closes the stream even when compress throws; on an IOException the
        // method shows a toast and stops before the counter changes.
        try (FileOutputStream fileOutputStream = new FileOutputStream(tempImageFile)) {
            store_bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
        } catch (IOException e2) {
            e2.printStackTrace();
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The counter increases on every save that wrote its temp file, even if the copy fails.
        // The third save becomes photo_effect3.JPEG.
        int count = preferences.getInt("count", 0) + 1;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("count", count);
        editor.apply();

        // The final folder is app_name/DCIM under external storage, next to the temp folder.
        final String path = Environment.getExternalStorageDirectory().toString();
        File dir = new File(path + "/" + getString(R.string.app_name) + "/DCIM");
        dir.mkdirs();

        String state = Environment.getExternalStorageState();
        // If storage is not mounted, the file name has no counter, so every save into the private
        // files directory overwrites the previous one.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            savedFile = new File(path + "/" + getString(R.string.app_name) + "/DCIM/photo_effect" + count + ".JPEG");
        } else {
            savedFile = new File(getFilesDir(), "photo_effect");
        }

        try {
            // Copies the finished temp JPEG rather than compressing the bitmap a second time; a
            // failure here leaves the counter already raised.
            copyFile(tempImageFile, savedFile);
        } catch (IOException e2) {
            e2.printStackTrace();
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }

        // Fixes the layout at the pixel size of the captured bitmap, centred, instead of the size
        // it had from the frame.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(store_bitmap.getWidth(), store_bitmap.getHeight());
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        pageLayout.setLayoutParams(lp);

        // Turning the cache off releases the captured bitmap; store_bitmap is not used after this
        // point.
        pageLayout.setDrawingCacheEnabled(false);
        scanMediaFile();
        // Passes the saved file's absolute path to addImage on MasterActivity's static instance.
        MasterActivity.instance.addImage(savedFile.getAbsolutePath());
        // The ad is requested before finish, so it opens over a closing screen.
        adsManager.showAd();
        finish();
    }

    /**
     * Creates or overwrites dst with the bytes of src, 1 KB at a time; both streams are closed
     * even when a read or write throws, and the exception goes to the caller.
     */
    public void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, which ends the loop; with a non-empty
            // buffer it never returns 0.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first hides the gallery, and only a second press leaves the screen.
        if (filterGallery.getVisibility() == View.VISIBLE) {
            filterGallery.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                saveImage();
                break;

            // Filter mode: taps now apply filters, and a new FilterAdapter is set each time the
            // button is pressed.
            case R.id.btn_filter:
                showingTemplates = false;
                filterGallery.setVisibility(View.VISIBLE);
                filterGallery.setAdapter(new FilterAdapter(EditPageActivity.this));
                break;
            case R.id.btn_template:
                showingTemplates = true;
                filterGallery.setVisibility(View.VISIBLE);
                // frameIds is swapped for the shared template set, so later template taps index
                // into this array, not the one from the intent.
                frameIds = AppConstants.templateIds;
                filterGallery.setAdapter(new MainTemplateAdapter(EditPageActivity.this, frameIds));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_page);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Loads the banner ad in the layout; the interstitial ad is handled separately by
        // adsManager.
        mAdView.loadAd(new AdRequest.Builder().build());
        adsManager = new LifecycleHelper(this);
        // Screen size must be known before loadIncomingImages and sizeLayoutToResource run, and
        // the temp file must be set before saveImage.
        readDisplayMetrics();
        setupDirectories();
        gpuImage = new GPUImage(this);
        filterList = new FilterList();
        pageLayout = (RelativeLayout) findViewById(R.id.mlayout);
        mainImageView = (ImageView) findViewById(R.id.mainImage);
        // The image view is panned, zoomed and rotated only through this listener's matrix.
        mainImageView.setOnTouchListener(new GestureTouchListener());
        // Throws if the intent carries no extras, because getExtras would then return null.
        frameIds = getIntent().getExtras().getIntArray("albumArray");

        filterGallery = (RecyclerView) findViewById(R.id.filterGallery);
        filterGallery.setAdapter(new MainTemplateAdapter(EditPageActivity.this, frameIds));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The gallery is a single horizontal row.
        filterGallery.setLayoutManager(linearLayoutManager);

        // Taps on gallery items go through this listener, whichever adapter is set.
        filterGallery.addOnItemTouchListener(new ItemClickListener(this, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Template mode changes the frame background and re-sizes the page to the new
                // frame's aspect ratio.
                if (showingTemplates) {
                    frameImageView.setBackgroundResource(frameIds[position]);
                    sizeLayoutToResource(frameIds[position]);
                } else {
                    // The position is used as an index into filterList.filterTypes, so the
                    // adapter's item order must match that list.
                    gpuImage.setFilter(filterList.createFilter(filterList.filterTypes.get(position)));
                    // Renders sourceBitmap through the filter offscreen, so the displayed result
                    // never feeds the next filter.
                    Bitmap resultBitmap = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
                    Glide.with(EditPageActivity.this).load(resultBitmap).into(mainImageView);
                    // Clears the image GPUImage holds, so nothing from this render carries over to
                    // the next filter.
                    gpuImage.deleteImage();
                }
            }

            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));
        // frameImageView must be found before loadIncomingImages, which sets its background; the
        // item listener above uses it only later, on a tap.
        frameImageView = (ImageView) findViewById(R.id.frameImageView);
        pageId = getIntent().getExtras().getInt("pageid");
        // Needs screen size, frameIds, pageId, mainImageView and frameImageView to be set already.
        loadIncomingImages();
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_filter).setOnClickListener(this);
        findViewById(R.id.btn_template).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the temp JPEG when the screen is destroyed; the saved copy is kept.
        if (tempImageFile != null && tempImageFile.exists()) {
            tempImageFile.delete();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adsManager is set in onCreate, so the null check only matters if onResume runs without
        // it.
        if (adsManager != null)
            adsManager.reloadAd();
    }

    /**
     * Ordered list of the filter types offered in filter mode, with gallery positions indexing it.
     * It holds 21 entries: 16 of the I_ types (not I_RISE), followed by CONTRAST, SEPIA, VIGNETTE,
     * TONE_CURVE and LOOKUP_AMATORKA.
     */
    public class FilterList {
        public List<FilterType> filterTypes = new LinkedList<FilterType>();

        FilterList() {

            this.filterTypes.add(FilterType.I_1977);
            this.filterTypes.add(FilterType.I_AMARO);
            this.filterTypes.add(FilterType.I_BRANNAN);
            this.filterTypes.add(FilterType.I_EARLYBIRD);
            this.filterTypes.add(FilterType.I_HEFE);
            this.filterTypes.add(FilterType.I_HUDSON);
            this.filterTypes.add(FilterType.I_INKWELL);
            this.filterTypes.add(FilterType.I_LOMO);
            this.filterTypes.add(FilterType.I_LORDKELVIN);
            this.filterTypes.add(FilterType.I_NASHVILLE);
            this.filterTypes.add(FilterType.I_SIERRA);
            this.filterTypes.add(FilterType.I_SUTRO);
            this.filterTypes.add(FilterType.I_TOASTER);
            this.filterTypes.add(FilterType.I_VALENCIA);
            this.filterTypes.add(FilterType.I_WALDEN);
            this.filterTypes.add(FilterType.I_XPROII);

            this.filterTypes.add(FilterType.CONTRAST);
            this.filterTypes.add(FilterType.SEPIA);
            this.filterTypes.add(FilterType.VIGNETTE);
            this.filterTypes.add(FilterType.TONE_CURVE);
            this.filterTypes.add(FilterType.LOOKUP_AMATORKA);
        }

        /**
         * Creates the filter for the given type.
         */
        private GPUImageFilter createFilter(final FilterType type) {
            // Builds a new filter for each call, with fixed settings per type. Every FilterType
            // constant has a case here, so the default throw is reached only by a constant added
            // to the enum without a matching case.
            GPUImageFilter filter = null;

            switch (type) {
                case CONTRAST:
                    // Contrast is fixed at 2.0, while the FILTER_GROUP case uses the library's
                    // default contrast.
                    filter = new GPUImageContrastFilter(2.0f);
                    break;

                case GRAYSCALE:
                    filter = new GPUImageGrayscaleFilter();
                    break;

                case SHARPEN:
                    filter = new GPUImageSharpenFilter();
                    ((GPUImageSharpenFilter) filter).setSharpness(2.0f);
                    break;

                case SEPIA:
                    filter = new GPUImageSepiaFilter();
                    break;

                case SOBEL_EDGE_DETECTION:
                    filter = new GPUImageSobelEdgeDetection();
                    break;

                case THREE_X_THREE_CONVOLUTION:
                    filter = new GPUImage3x3ConvolutionFilter();
                    ((GPUImage3x3ConvolutionFilter) filter).setConvolutionKernel(new float[]{
                            -1.0f, 0.0f, 1.0f,
                            -2.0f, 0.0f, 2.0f,
                            -1.0f, 0.0f, 1.0f});
                    break;

                case EMBOSS:
                    filter = new GPUImageEmbossFilter();
                    break;

                case POSTERIZE:
                    filter = new GPUImagePosterizeFilter();
                    break;

                case FILTER_GROUP:
                    // The three filters run in list order: contrast, then directional edge
                    // detection, then grayscale.
                    List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
                    filters.add(new GPUImageContrastFilter());
                    filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                    filters.add(new GPUImageGrayscaleFilter());
                    filter = new GPUImageFilterGroup(filters);
                    break;

                case SATURATION:
                    filter = new GPUImageSaturationFilter(1.0f);
                    break;

                case EXPOSURE:
                    filter = new GPUImageExposureFilter(0.0f);
                    break;

                case HIGHLIGHT_SHADOW:
                    filter = new GPUImageHighlightShadowFilter(0.0f, 1.0f);
                    break;

                case MONOCHROME:
                    // Monochrome at full intensity with the given RGBA tint.
                    filter = new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
                    break;

                case OPACITY:
                    filter = new GPUImageOpacityFilter(1.0f);
                    break;

                case RGB:
                    filter = new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);
                    break;

                case WHITE_BALANCE:
                    filter = new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
                    break;

                case VIGNETTE:
                    // The vignette centre is in normalised coordinates, so 0.5, 0.5 is the middle
                    // of the image; the colour is black, and the effect runs between 0.3 and 0.75.
                    PointF centerPoint = new PointF();
                    centerPoint.x = 0.5f;
                    centerPoint.y = 0.5f;
                    filter = new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
                    break;

                case BRIGHTNESS:
                    filter = new GPUImageBrightnessFilter(1.5f);
                    break;

                case TONE_CURVE:
                    filter = new GPUImageToneCurveFilter();
                    ((GPUImageToneCurveFilter) filter).setFromCurveFileInputStream(
                            getResources().openRawResource(R.raw.tone_cuver_sample));
                    break;

                case BLEND_DIFFERENCE:
                    // Every blend case uses createBlendFilter, so each one blends with the same
                    // second image and can come back null.
                    filter = createBlendFilter(GPUImageDifferenceBlendFilter.class);
                    break;
                case BLEND_SOURCE_OVER:
                    filter = createBlendFilter(GPUImageSourceOverBlendFilter.class);
                    break;
                case BLEND_COLOR_BURN:
                    filter = createBlendFilter(GPUImageColorBurnBlendFilter.class);
                    break;
                case BLEND_COLOR_DODGE:
                    filter = createBlendFilter(GPUImageColorDodgeBlendFilter.class);
                    break;
                case BLEND_DARKEN:
                    filter = createBlendFilter(GPUImageDarkenBlendFilter.class);
                    break;
                case BLEND_DISSOLVE:
                    filter = createBlendFilter(GPUImageDissolveBlendFilter.class);
                    break;
                case BLEND_EXCLUSION:
                    filter = createBlendFilter(GPUImageExclusionBlendFilter.class);
                    break;
                case BLEND_HARD_LIGHT:
                    filter = createBlendFilter(GPUImageHardLightBlendFilter.class);
                    break;
                case BLEND_LIGHTEN:
                    filter = createBlendFilter(GPUImageLightenBlendFilter.class);
                    break;
                case BLEND_ADD:
                    filter = createBlendFilter(GPUImageAddBlendFilter.class);
                    break;
                case BLEND_DIVIDE:
                    filter = createBlendFilter(GPUImageDivideBlendFilter.class);
                    break;
                case BLEND_MULTIPLY:
                    filter = createBlendFilter(GPUImageMultiplyBlendFilter.class);
                    break;
                case BLEND_OVERLAY:
                    filter = createBlendFilter(GPUImageOverlayBlendFilter.class);
                    break;
                case BLEND_SCREEN:
                    filter = createBlendFilter(GPUImageScreenBlendFilter.class);
                    break;
                case BLEND_ALPHA:
                    filter = createBlendFilter(GPUImageAlphaBlendFilter.class);
                    break;
                case BLEND_COLOR:
                    filter = createBlendFilter(GPUImageColorBlendFilter.class);
                    break;
                case BLEND_HUE:
                    filter = createBlendFilter(GPUImageHueBlendFilter.class);
                    break;
                case BLEND_SATURATION:
                    filter = createBlendFilter(GPUImageSaturationBlendFilter.class);
                    break;
                case BLEND_LUMINOSITY:
                    filter = createBlendFilter(GPUImageLuminosityBlendFilter.class);
                    break;
                case BLEND_LINEAR_BURN:
                    filter = createBlendFilter(GPUImageLinearBurnBlendFilter.class);
                    break;
                case BLEND_SOFT_LIGHT:
                    filter = createBlendFilter(GPUImageSoftLightBlendFilter.class);
                    break;
                case BLEND_SUBTRACT:
                    filter = createBlendFilter(GPUImageSubtractBlendFilter.class);
                    break;
                case BLEND_CHROMA_KEY:
                    filter = createBlendFilter(GPUImageChromaKeyBlendFilter.class);
                    break;
                case BLEND_NORMAL:
                    filter = createBlendFilter(GPUImageNormalBlendFilter.class);
                    break;

                case LOOKUP_AMATORKA:
                    filter = new GPUImageLookupFilter();
                    ((GPUImageLookupFilter) filter).setBitmap(BitmapFactory.decodeResource(
                            EditPageActivity.this.getResources(), R.drawable.lookup_amatorka));
                    break;

                case INVERT:
                    filter = new GPUImageColorInvertFilter();
                    break;

                case PIXELATION:
                    filter = new GPUImagePixelationFilter();
                    break;

                case HUE:
                    filter = new GPUImageHueFilter(90.0f);
                    break;

                case GAMMA:
                    filter = new GPUImageGammaFilter(2.0f);
                    break;
                case I_1977:
                    // The I_ filters are built with the base context.
                    filter = new Filter1977(EditPageActivity.this.getBaseContext());
                    break;
                case I_AMARO:
                    filter = new AmaroFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_BRANNAN:
                    filter = new BrannanFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_EARLYBIRD:
                    filter = new EarlybirdFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_HEFE:
                    filter = new HefeFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_HUDSON:
                    filter = new HudsonFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_INKWELL:
                    filter = new InkwellFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_LOMO:
                    filter = new LomoFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_LORDKELVIN:
                    filter = new LordKelvinFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_NASHVILLE:
                    filter = new NashvilleFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_RISE:
                    filter = new RiseFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_SIERRA:
                    filter = new SierraFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_SUTRO:
                    filter = new SutroFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_TOASTER:
                    filter = new ToasterFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_VALENCIA:
                    filter = new ValenciaFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_WALDEN:
                    filter = new WaldenFilter(EditPageActivity.this.getBaseContext());
                    break;
                case I_XPROII:
                    filter = new XproIIFilter(EditPageActivity.this.getBaseContext());
                    break;
                default:
                    throw new IllegalStateException("No filter of that type!");

            }

            return filter;

        }

        /**
         * Creates a blend filter of the given class, using the launcher icon as second input.
         */
        private GPUImageFilter createBlendFilter(final Class<? extends GPUImageTwoInputFilter> filterClass) {
            try {

                GPUImageTwoInputFilter filter = filterClass.newInstance();

                filter.setBitmap(BitmapFactory.decodeResource(EditPageActivity.this.getResources(), R.mipmap.ic_launcher));
                return filter;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Turns touches on the image view into one matrix: one finger drags, and two fingers scale
     * about their midpoint and rotate about the view's centre.
     */
    private class GestureTouchListener implements View.OnTouchListener {

        private float startAngle;
        /**
         * Copy of matrix taken when a gesture starts; each move rebuilds matrix from this copy, so
         * changes do not pile up from one move event to the next.
         */
        private Matrix savedMatrix = new Matrix();
        private Matrix matrix = new Matrix();
        /**
         * 0 means idle, 1 means dragging with one finger, and 2 means scaling and rotating with
         * two fingers.
         */
        int mode = 0;
        PointF start = new PointF();
        PointF midPoint = new PointF();
        /**
         * Finger spacing in pixels when the second finger went down; scales are measured against
         * it.
         */
        float distanceScale = 1f;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    // Saves the current matrix and start point, so a drag moves the picture
                    // relative to where it already sits.
                    savedMatrix.set(matrix);
                    start.set(event.getX(), event.getY());
                    mode = 1;
                    break;

                case MotionEvent.ACTION_UP:
                // Lifting any finger stops the gesture; moves after that change nothing until a
                // new finger goes down.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = 0;

                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // Records the start angle, spacing and midpoint, and saves the matrix, so the
                    // two-finger gesture starts from the picture's current placement.
                    startAngle = rotation(event);
                    distanceScale = (float) spacing(event);
                    savedMatrix.set(matrix);
                    calculateMidPoint(midPoint, event);
                    mode = 2;

                    break;

                case MotionEvent.ACTION_MOVE:

                    if (mode == 1) {
                        matrix.set(savedMatrix);
                        // The offset is measured from the down point, so dragging 50 px right
                        // moves the picture 50 px from where it was at touch-down.
                        matrix.postTranslate(event.getX() - start.x, event.getY()
                                - start.y);
                    } else if (mode == 2) {
                        float newDistance = (float) spacing(event);
                        matrix.set(savedMatrix);
                        // Scaling is skipped while the fingers are 10 px apart or closer.
                        // Otherwise 200 px at the start and 300 px now gives a scale of 1.5 about
                        // the midpoint.
                        if (newDistance > 10f) {
                            float scale = newDistance / distanceScale;
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                        // Rotation is the change in angle since the second finger went down, so
                        // going from 0 to 30 degrees rotates the picture 30 degrees; it is applied
                        // even when scaling was skipped.
                        float angle = rotation(event) - startAngle;
                        matrix.postRotate(angle, v.getMeasuredWidth() / 2, v.getMeasuredHeight() / 2);
                    }
                    break;
            }
            ((ImageView) v).setImageMatrix(matrix);
            return true;
        }


        /**
         * Distance in pixels between the first two pointers; the event must carry at least two.
         */
        private double spacing(MotionEvent event) {
            double x = event.getX(0) - event.getX(1);
            double y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }


        /**
         * Writes the average of the first two pointers' positions into the given point, so no new
         * object is created.
         */
        private void calculateMidPoint(PointF point, MotionEvent event) {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        }


        /**
         * Angle in degrees of the line from pointer 1 to pointer 0, from atan2, in the range -180
         * to 180.
         */
        private float rotation(MotionEvent event) {
            double delta_x = event.getX(0) - event.getX(1);
            double delta_y = event.getY(0) - event.getY(1);
            double radians = Math.atan2(delta_y, delta_x);
            return (float) Math.toDegrees(radians);
        }
    }

    /**
     * Every filter kind createFilter can build; only the ones listed in FilterList appear in the
     * gallery.
     */
    enum FilterType {
        CONTRAST,
        GRAYSCALE,
        SHARPEN,
        SEPIA,
        SOBEL_EDGE_DETECTION,
        THREE_X_THREE_CONVOLUTION,
        FILTER_GROUP,
        EMBOSS,
        POSTERIZE,
        GAMMA,
        BRIGHTNESS,
        INVERT,
        HUE,
        PIXELATION,
        SATURATION,
        EXPOSURE,
        HIGHLIGHT_SHADOW,
        MONOCHROME,
        OPACITY,
        RGB,
        WHITE_BALANCE,
        VIGNETTE,
        TONE_CURVE,
        BLEND_COLOR_BURN,
        BLEND_COLOR_DODGE,
        BLEND_DARKEN,
        BLEND_DIFFERENCE,
        BLEND_DISSOLVE,
        BLEND_EXCLUSION,
        BLEND_SOURCE_OVER,
        BLEND_HARD_LIGHT,
        BLEND_LIGHTEN,
        BLEND_ADD,
        BLEND_DIVIDE,
        BLEND_MULTIPLY,
        BLEND_OVERLAY,
        BLEND_SCREEN,
        BLEND_ALPHA,
        BLEND_COLOR,
        BLEND_HUE,
        BLEND_SATURATION,
        BLEND_LUMINOSITY,
        BLEND_LINEAR_BURN,
        BLEND_SOFT_LIGHT,
        BLEND_SUBTRACT,
        BLEND_CHROMA_KEY,
        BLEND_NORMAL,
        LOOKUP_AMATORKA,
        I_1977,
        I_AMARO,
        I_BRANNAN,
        I_EARLYBIRD,
        I_HEFE,
        I_HUDSON,
        I_INKWELL,
        I_LOMO,
        I_LORDKELVIN,
        I_NASHVILLE,
        I_RISE,
        I_SIERRA,
        I_SUTRO,
        I_TOASTER,
        I_VALENCIA,
        I_WALDEN,
        I_XPROII
    }
}
