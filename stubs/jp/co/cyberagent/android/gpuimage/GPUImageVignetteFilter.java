/* Stand-in for GPUImage's vignette filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {
    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
    }
}
