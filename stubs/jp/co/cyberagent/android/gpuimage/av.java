/* Stand-in for GPUImage's sharpen filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class av extends v {
    /** Sets the sharpness. */
    public void a(float sharpness) {
    }
}
