/*
 * Stand-in for GPUImage, the GPU image filter renderer (OpenGL ES, which does not run here): it
 * takes a filter and gives back a copy of the picture it is given.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    /** The filtered picture: here a copy of the given one. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        // Ignores setFilter; GPUImage applies it.
        return bitmap.copy(bitmap.getConfig(), true);
    }

    /** Lets go of the picture. */
    public void deleteImage() {
    }
}
