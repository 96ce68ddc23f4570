/* Stand-in for GPUImage's tone curve filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    /** Reads the curve from a tone curve file. */
    public void setFromCurveFileInputStream(InputStream input) {
    }
}
