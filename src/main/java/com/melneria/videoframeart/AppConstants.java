/*
 * Holds the static lookup tables the app indexes by list position: the 16 slideshow transitions
 * with their 16 thumbnails, six frame albums of ten drawables each, and templateIds, which joins
 * all six albums into one array. Static initializers run top to bottom, so by the time templateIds
 * calls join, every album above it is already set. The arrays are public and mutable, so any
 * caller that writes into one changes it for the whole app. videoCount is the only field meant to
 * change at run time.
 */
package com.melneria.videoframeart;

import com.daimajia.slider.library.SliderLayout;

import java.util.Arrays;

/**
 * Shared tables: the slideshow transitions and the frame albums.
 */
public class AppConstants {

    /**
     * In TransitionListAdapter.effectNames order, so a list position picks its transition.
     */
    public static final SliderLayout.Transformer[] transformers = {
            SliderLayout.Transformer.Default,
            SliderLayout.Transformer.Accordion,
            SliderLayout.Transformer.Background2Foreground,
            SliderLayout.Transformer.CubeIn,
            SliderLayout.Transformer.DepthPage,
            SliderLayout.Transformer.Fade,
            SliderLayout.Transformer.FlipHorizontal,
            SliderLayout.Transformer.FlipPage,
            SliderLayout.Transformer.Foreground2Background,
            SliderLayout.Transformer.RotateDown,
            SliderLayout.Transformer.RotateUp,
            SliderLayout.Transformer.Stack,
            SliderLayout.Transformer.Tablet,
            SliderLayout.Transformer.ZoomIn,
            SliderLayout.Transformer.ZoomOutSlide,
            SliderLayout.Transformer.ZoomOut
    };

    /**
     * Has the same 16 entries as transformers, so one list position can index both; adding a
     * transition means inserting into both arrays at the same index.
     */
    public static final int[] transitionThumbs = {
            R.drawable.transition_1,
            R.drawable.transition_2,
            R.drawable.transition_3,
            R.drawable.transition_4,
            R.drawable.transition_5,
            R.drawable.transition_6,
            R.drawable.transition_7,
            R.drawable.transition_8,
            R.drawable.transition_9,
            R.drawable.transition_10,
            R.drawable.transition_11,
            R.drawable.transition_12,
            R.drawable.transition_13,
            R.drawable.transition_14,
            R.drawable.transition_15,
            R.drawable.transition_16
    };

    /**
     * Each album holds the frames of one library page; cell i of the page is frame i.
     */
    public static final int[] babyAlbum = {
            R.drawable.frame_baby_1,
            R.drawable.frame_baby_2,
            R.drawable.frame_baby_3,
            R.drawable.frame_baby_4,
            R.drawable.frame_baby_5,
            R.drawable.frame_baby_6,
            R.drawable.frame_baby_7,
            R.drawable.frame_baby_8,
            R.drawable.frame_baby_9,
            R.drawable.frame_baby_10
    };

    /**
     * Second album passed to join, so its ten frames sit at templateIds 10 to 19.
     */
    public static final int[] simpleAlbum = {
            R.drawable.frame_simple_1,
            R.drawable.frame_simple_2,
            R.drawable.frame_simple_3,
            R.drawable.frame_simple_4,
            R.drawable.frame_simple_5,
            R.drawable.frame_simple_6,
            R.drawable.frame_simple_7,
            R.drawable.frame_simple_8,
            R.drawable.frame_simple_9,
            R.drawable.frame_simple_10
    };

    /**
     * Third in join order, so its frames sit at templateIds 20 to 29.
     */
    public static final int[] floralAlbum = {
            R.drawable.frame_floral_1,
            R.drawable.frame_floral_2,
            R.drawable.frame_floral_3,
            R.drawable.frame_floral_4,
            R.drawable.frame_floral_5,
            R.drawable.frame_floral_6,
            R.drawable.frame_floral_7,
            R.drawable.frame_floral_8,
            R.drawable.frame_floral_9,
            R.drawable.frame_floral_10
    };

    /**
     * Fourth in join order, so its frames sit at templateIds 30 to 39.
     */
    public static final int[] loveAlbum = {
            R.drawable.frame_love_1,
            R.drawable.frame_love_2,
            R.drawable.frame_love_3,
            R.drawable.frame_love_4,
            R.drawable.frame_love_5,
            R.drawable.frame_love_6,
            R.drawable.frame_love_7,
            R.drawable.frame_love_8,
            R.drawable.frame_love_9,
            R.drawable.frame_love_10
    };

    /**
     * Fifth in join order, so its frames sit at templateIds 40 to 49.
     */
    public static final int[] musicAlbum = {
            R.drawable.frame_music_1,
            R.drawable.frame_music_2,
            R.drawable.frame_music_3,
            R.drawable.frame_music_4,
            R.drawable.frame_music_5,
            R.drawable.frame_music_6,
            R.drawable.frame_music_7,
            R.drawable.frame_music_8,
            R.drawable.frame_music_9,
            R.drawable.frame_music_10
    };

    /**
     * Last in join order, so its frames sit at templateIds 50 to 59, which makes 60 entries in
     * all.
     */
    public static final int[] travelAlbum = {
            R.drawable.frame_travel_1,
            R.drawable.frame_travel_2,
            R.drawable.frame_travel_3,
            R.drawable.frame_travel_4,
            R.drawable.frame_travel_5,
            R.drawable.frame_travel_6,
            R.drawable.frame_travel_7,
            R.drawable.frame_travel_8,
            R.drawable.frame_travel_9,
            R.drawable.frame_travel_10
    };

    /**
     * The frames the editor's template button offers: every album's, in page order.
     */
    public static final int[] templateIds = join(babyAlbum, simpleAlbum, floralAlbum, loveAlbum, musicAlbum, travelAlbum);

    /**
     * The number of the last recorded video, kept in step with the stored "count".
     */
    public static int videoCount;

    /**
     * Concatenates the albums in argument order into a new array, growing it once per album; with
     * no arguments it returns an empty array.
     */
    private static int[] join(int[]... albums) {
        // Starting from length zero makes the first album land at index 0 without a special case.
        int[] all = new int[0];
        for (int[] album : albums) {
            int start = all.length;
            // copyOf keeps the earlier entries and pads the new tail with zeros; the arraycopy
            // below overwrites that tail. For example, after a first album of 10 and a second of
            // 10, start is 10 and the array grows to 20.
            all = Arrays.copyOf(all, start + album.length);
            System.arraycopy(album, 0, all, start, album.length);
        }
        // For the six ten-frame albums this holds 60 ids, in baby, simple, floral, love, music,
        // travel order.
        return all;
    }
}
