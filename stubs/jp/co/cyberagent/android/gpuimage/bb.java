/* Stand-in for GPUImage's two-input filter base class (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class bb extends v {
    /** Sets the second picture. */
    public void a(Bitmap bitmap) {
    }
}
