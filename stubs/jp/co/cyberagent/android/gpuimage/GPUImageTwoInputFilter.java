/* Stand-in for GPUImage's two-input filter base class (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    /** Sets the second picture. */
    public void setBitmap(Bitmap bitmap) {
    }
}
