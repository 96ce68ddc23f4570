/* Stand-in for GPUImage's tone curve filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

import java.io.InputStream;

public class ba extends v {
    /** Reads the curve from a tone curve file. */
    public void a(InputStream input) {
    }
}
