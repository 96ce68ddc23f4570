package com.melneria.videoframeart;

import android.graphics.Bitmap;

/**
 * Scales pictures to a target box.
 */
public class BitmapScaler {

    public enum ScaleMode {
        /**
         * The whole picture fits inside the box, keeping its shape.
         */
        FIT
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, ScaleMode mode) {
        // The smaller ratio wins, so both sides fit: 2000x1000 into a 500x500 box scales by 0.25,
        // to 500x250.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
