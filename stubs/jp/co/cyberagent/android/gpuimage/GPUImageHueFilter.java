/* Stand-in for GPUImage's hue filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueFilter extends GPUImageFilter {
    public GPUImageHueFilter(float hue) {
    }
}
