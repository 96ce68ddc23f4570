/*
 * Robolectric tests, with native graphics, for the path from the frame library through the photo
 * picker into the editor, and for the editor's own drawing, touch, filter and save behaviour. Each
 * screen hands the next its state in intent extras: "albumArray" and "pageid" are carried from
 * library to picker to editor, and the picker adds the chosen paths as "all_path". openEditor is
 * the common start for the editor tests: it writes a 400 x 300 JPEG and sets up a MasterActivity
 * before the editor, because the save tests then read the saved path from
 * MasterActivity.instance.selectedImages. The last few tests call static helpers and, through
 * reflection, private editor methods.
 */
package com.melneria.videoframeart;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melneria.videoframeart.filters.AmaroFilter;
import com.melneria.videoframeart.filters.Filter1977;
import com.melneria.videoframeart.filters.XproIIFilter;
import com.melneria.videoframeart.multipleimage.CustomGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest {

    @Test
    public void theLibraryShowsSixPagesOfFramesAndATapOpensThePicker() {
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        TabLayout tabs = (TabLayout) library.findViewById(R.id.tabs);
        // Tab order is fixed: index 5 is TRAVEL, which is why tapping child 5 later must lead to
        // AppConstants.travelAlbum.
        String[] titles = {"BABY", "SIMPLE", "FLORAL", "LOVE", "MUSIC", "TRAVEL"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        tabs.getChildAt(5).performClick();
        // The tab click only queues the fragment switch, so the looper is idled before any page's
        // visibility is read.
        ShadowLooper.idleMainLooper();
        // The fragments come back in tab order, so page 5 belongs to TRAVEL and page 0 to BABY.
        List<Fragment> pages = library.getFragmentManager().getFragments();
        assertTrue(pages.get(5).isVisible());
        assertFalse(pages.get(0).isVisible());

        RecyclerView grid = (RecyclerView) pages.get(5).getView().findViewById(R.id.templateRecyclerView);
        assertEquals(10, grid.getChildCount());
        // Item 3 starting at the left edge, directly under item 0, means items 0 to 2 fill the
        // first row, so the grid lays out three columns.
        assertEquals(grid.getChildAt(3).getLeft(), 0);
        assertEquals(grid.getChildAt(3).getTop(), grid.getChildAt(0).getBottom());
        // Tapping item 4 must send its position on as "pageid" 4 and close the library behind the
        // picker.
        Touch.tap(grid, 4);
        Intent picker = shadowOf(library).getNextStartedActivity();
        assertEquals(CustomGalleryActivity.class.getName(), picker.getComponent().getClassName());
        assertArrayEquals(AppConstants.travelAlbum, picker.getIntArrayExtra("albumArray"));
        assertEquals(4, picker.getIntExtra("pageid", -1));
        assertTrue(library.isFinishing());
    }

    @Test
    public void thePickerHandsTheChosenPhotosToTheEditor() {
        // The media store lists the device's photos; the newest comes first.
        for (int i = 3; i >= 1; i--) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, i + ".jpg");
            // DATE_ADDED is 100 - i, so 3.jpg gets 97, 2.jpg gets 98 and 1.jpg gets 99, which
            // makes 1.jpg the newest even though it is inserted last.
            photo.put(MediaStore.Images.Media.DATE_ADDED, 100 - i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        }
        // The page id 7 is not checked against any album; the picker only passes it on unchanged.
        Intent intent = new Intent().putExtra("albumArray", AppConstants.loveAlbum).putExtra("pageid", 7);
        CustomGalleryActivity picker = Robolectric.buildActivity(CustomGalleryActivity.class, intent).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridGallery);
        assertEquals(3, grid.getCount());
        String first = (String) grid.getItemAtPosition(0), third = (String) grid.getItemAtPosition(2);
        assertTrue(first.contains("/Pictures/") && third.contains("/Pictures/"));

        // With nothing selected, OK must only show a toast; the picker stays open.
        picker.findViewById(R.id.btnGalleryOk).performClick();
        assertEquals("Please select at least one image", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Choosing positions 0 and 2 and skipping 1 shows that "all_path" keeps only the selected
        // items, in the order they were picked.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        picker.findViewById(R.id.btnGalleryOk).performClick();
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditPageActivity.class.getName(), editor.getComponent().getClassName());
        assertArrayEquals(new String[]{first, third}, editor.getStringArrayExtra("all_path"));
        assertArrayEquals(AppConstants.loveAlbum, editor.getIntArrayExtra("albumArray"));
        assertEquals(7, editor.getIntExtra("pageid", -1));
        assertTrue(picker.isFinishing());
    }

    private EditPageActivity openEditor() throws Exception {
        // A blank 400 x 300 JPEG gives the editor a 4:3 photo, which the fitted-size checks depend
        // on.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.buildActivity(MasterActivity.class).setup();
        Intent intent = new Intent().putExtra("all_path", new String[]{photo.getPath()})
                .putExtra("albumArray", AppConstants.babyAlbum).putExtra("pageid", 2);
        EditPageActivity editor = Robolectric.buildActivity(EditPageActivity.class, intent).setup().get();
        // Idling lets layout work the editor posts during setup finish before a test reads sizes
        // or bitmaps.
        ShadowLooper.idleMainLooper();
        return editor;
    }

    private static Bitmap shownBitmap(ImageView view) {
        // Throws ClassCastException if the view's drawable is not a BitmapDrawable, so it may only
        // be used on views that show a decoded photo.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static boolean shows(View view, int frameId) {
        // Compares constant states rather than pixels, so the check holds only when the background
        // was loaded from the same drawable resource as frameId.
        return view.getBackground().getConstantState() == view.getContext().getDrawable(frameId).getConstantState();
    }

    @Test
    public void theEditorShowsThePhotoFittedUnderItsFrame() throws Exception {
        EditPageActivity editor = openEditor();
        int width = editor.getResources().getDisplayMetrics().widthPixels;
        int height = editor.getResources().getDisplayMetrics().heightPixels;
        Bitmap shown = shownBitmap((ImageView) editor.findViewById(R.id.mainImage));
        // The photo must fit a square box whose side is the screen width, or the screen height
        // less 150 dp if that is smaller; for example a 1080 x 1920 screen at density 3 gives
        // min(1080, 1920 - 450) = 1080, so the 400 x 300 photo shows at 1080 x 810.
        int box = Math.min(width, height - (int) (150 * editor.getResources().getDisplayMetrics().density));
        assertEquals(Math.min(box, width), shown.getWidth());
        // The height follows from the photo's 300 / 400 = 0.75 ratio, so the fit keeps the shape.
        assertEquals(Math.round(shown.getWidth() * 0.75f), shown.getHeight());

        assertTrue(shows(editor.findViewById(R.id.frameImageView), AppConstants.babyAlbum[2]));
        RelativeLayout.LayoutParams page = (RelativeLayout.LayoutParams) editor.findViewById(R.id.mlayout).getLayoutParams();
        // The frames are 120 x 180, portrait: the page takes the screen height less 200 px.
        assertEquals(height - 200, page.height);
        // Width is the frame's 120 / 180 ratio applied to that height; a 1920 px screen gives 1720
        // px high and (int) 1146.67 = 1146 px wide.
        assertEquals((int) (120f / 180f * (height - 200)), page.width);
    }

    private static MotionEvent touch(int action, float... xy) {
        // Takes x, y pairs, one per finger; pointer ids run 0, 1, ... in argument order, and an
        // odd trailing value is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Both event times are 0, metaState, buttons, device, edge flags, source and flags are 0,
        // and precision is 1, so only the action and the pointers matter to the editor.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void oneFingerDragsThePhotoAndTwoScaleIt() throws Exception {
        ImageView photo = (ImageView) openEditor().findViewById(R.id.mainImage);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        // A one-finger drag from (10, 10) to (40, 30) must add exactly (30, 20) to the image
        // matrix translation.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 30));
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);

        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer index 1 is shifted into the action's index bits, so this event reports the
        // second finger, at (200, 100), going down.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // The fingers' gap grows from 200 - 100 = 100 to 250 - 50 = 200, so the pinch must scale
        // the photo by 200 / 100 = 2 on both axes, with zero skew meaning no rotation.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        photo.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);
        assertEquals(2f, values[Matrix.MSCALE_Y], 0.01f);
        assertEquals(0f, values[Matrix.MSKEW_X], 0.01f);
    }

    @Test
    public void templatesSwapTheFrameFiltersChangeThePhotoAndBackHidesTheList() throws Exception {
        EditPageActivity editor = openEditor();
        RecyclerView gallery = (RecyclerView) editor.findViewById(R.id.filterGallery);
        editor.findViewById(R.id.btn_template).performClick();
        // In template mode the shared filterGallery list shows one entry per
        // AppConstants.templateIds item.
        assertEquals(AppConstants.templateIds.length, gallery.getChildCount());
        Touch.tap(gallery, 15);
        // Template position 15 must put AppConstants.simpleAlbum[5] behind the photo as the frame.
        assertTrue(shows(editor.findViewById(R.id.frameImageView), AppConstants.simpleAlbum[5]));

        ImageView photo = (ImageView) editor.findViewById(R.id.mainImage);
        Bitmap before = shownBitmap(photo);
        editor.findViewById(R.id.btn_filter).performClick();
        // The same RecyclerView now holds the 21 filters, the count that FilterList.filterTypes
        // has in the last test.
        assertEquals(21, gallery.getChildCount());
        Touch.tap(gallery, 3);
        // A filter must yield a new Bitmap object rather than change the old one, at the same
        // width.
        assertNotSame(before, shownBitmap(photo));
        assertEquals(before.getWidth(), shownBitmap(photo).getWidth());

        // Back first closes an open list and keeps the editor; only a second back finishes it.
        editor.onBackPressed();
        assertEquals(View.GONE, gallery.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesTheFramedPageAndAddsItToTheVideoMaker() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditPageActivity editor = openEditor();
        // The stored "count" of 2 must produce the name photo_effect3, that is, count plus one.
        PreferenceManager.getDefaultSharedPreferences(editor).edit().putInt("count", 2).apply();
        View page = editor.findViewById(R.id.mlayout);
        editor.findViewById(R.id.btn_save).performClick();

        File saved = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name) + "/DCIM/photo_effect3.JPEG");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, giving the saved file's size and MIME type
        // without decoding its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // The saved image has the page view's exact pixel size, so the page is written with its
        // frame as laid out on screen.
        assertEquals(page.getWidth(), options.outWidth);
        assertEquals(page.getHeight(), options.outHeight);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals(saved.getAbsolutePath(), MasterActivity.instance.selectedImages.get(0));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void withoutMountedStorageTheSaveGoesToTheAppsFiles() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        EditPageActivity editor = openEditor();
        editor.findViewById(R.id.btn_save).performClick();
        // Without mounted external storage the page goes to the app's private files, with no
        // number in the name, and that path still reaches MasterActivity's list.
        assertEquals(new File(editor.getFilesDir(), "photo_effect").getAbsolutePath(), MasterActivity.instance.selectedImages.get(0));
        assertTrue(new File(editor.getFilesDir(), "photo_effect").length() > 0);
    }

    @Test
    public void sampleSizeIsTheLargestPowerOfTwoThatKeepsBothSidesAtLeastTheTarget() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 3000;
        options.outHeight = 4000;
        // For 3000 x 4000 and a 1080 x 1920 target, a sample size of 2 gives 1500 x 2000, with
        // both sides still at least the target, while 4 would give 750 x 1000, which is too small;
        // so the result is 2.
        assertEquals(2, EditPageActivity.calculateInSampleSize(options, 1080, 1920));
        // For 300 x 400, a sample size of 8 gives 375 x 500 and 16 gives 187 x 250, so 8 is the
        // largest that fits.
        assertEquals(8, EditPageActivity.calculateInSampleSize(options, 300, 400));
        assertEquals(1, EditPageActivity.calculateInSampleSize(options, 3000, 4000));
        // A target wider than the image (2000 against 3000 / 2 = 1500) stops halving at once, so
        // the result is 1.
        assertEquals(1, EditPageActivity.calculateInSampleSize(options, 2000, 1000));
    }

    @Test
    public void fitScalingKeepsTheShapeInsideTheBoxUpOrDown() {
        // FIT uses the smaller ratio, min(320 / 400, 320 / 300) = 0.8, so 400 x 300 becomes 320 x
        // 240.
        Bitmap wide = BitmapScaler.scaleBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), 320, 320, BitmapScaler.ScaleMode.FIT);
        assertEquals(320, wide.getWidth());
        assertEquals(240, wide.getHeight());
        // For 100 x 200 in a 300 px box, min(3, 1.5) = 1.5 enlarges it to 150 x 300, so FIT scales
        // up as well as down.
        Bitmap tall = BitmapScaler.scaleBitmap(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), 300, 300, BitmapScaler.ScaleMode.FIT);
        assertEquals(150, tall.getWidth());
        assertEquals(300, tall.getHeight());
    }

    @Test
    public void aLandscapeOrSquareFrameTakesTheFullScreenWidth() throws Exception {
        EditPageActivity editor = openEditor();
        // sizeLayoutToResource is private, so reflection calls it directly with a drawable that is
        // not taller than wide, bypassing the album frames.
        Method size = EditPageActivity.class.getDeclaredMethod("sizeLayoutToResource", int.class);
        size.setAccessible(true);
        size.invoke(editor, R.drawable.lookup_amatorka);
        RelativeLayout.LayoutParams page = (RelativeLayout.LayoutParams) editor.findViewById(R.id.mlayout).getLayoutParams();
        int width = editor.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, page.width);
        assertEquals(width, page.height);
        // A frame that is not portrait gets a square page as wide as the screen, centred in its
        // parent.
        assertEquals(RelativeLayout.TRUE, page.getRules()[RelativeLayout.CENTER_IN_PARENT]);
    }

    @Test
    public void theFilterListFollowsThePreviewsOrder() throws Exception {
        EditPageActivity editor = openEditor();
        // FilterList is an inner class, so it is built on the editor with editor.new.
        EditPageActivity.FilterList list = editor.new FilterList();
        Method create = EditPageActivity.FilterList.class.getDeclaredMethod("createFilter", EditPageActivity.FilterType.class);
        create.setAccessible(true);
        Class<?>[] expected = {Filter1977.class, AmaroFilter.class};
        for (int i = 0; i < expected.length; i++) {
            // createFilter is private; it is called through reflection for each position, to pin
            // which filter class each slot of filterTypes makes.
            assertSame(expected[i], create.invoke(list, list.filterTypes.get(i)).getClass());
        }
        assertSame(XproIIFilter.class, create.invoke(list, list.filterTypes.get(15)).getClass());
        Class<?>[] tail = {GPUImageContrastFilter.class, GPUImageSepiaFilter.class,
                GPUImageVignetteFilter.class, GPUImageToneCurveFilter.class, GPUImageLookupFilter.class};
        for (int i = 0; i < tail.length; i++) {
            // Positions 16 to 20 must map to the five GPUImage filters in this order, after the
            // app's own filters that end with XproIIFilter at 15.
            assertSame(tail[i], create.invoke(list, list.filterTypes.get(16 + i)).getClass());
        }
        // 21 types in total, matching the count the filter gallery shows.
        assertEquals(21, list.filterTypes.size());
    }
}
