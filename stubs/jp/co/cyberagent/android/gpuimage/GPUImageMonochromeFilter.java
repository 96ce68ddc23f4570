/* Stand-in for GPUImage's monochrome filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMonochromeFilter extends GPUImageFilter {
    public GPUImageMonochromeFilter(float intensity, float[] color) {
    }
}
