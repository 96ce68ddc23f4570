/* Stand-in for GPUImage's RGB filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageRGBFilter extends GPUImageFilter {
    public GPUImageRGBFilter(float red, float green, float blue) {
    }
}
