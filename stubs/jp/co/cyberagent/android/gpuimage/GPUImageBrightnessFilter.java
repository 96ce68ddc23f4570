/* Stand-in for GPUImage's brightness filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    public GPUImageBrightnessFilter(float brightness) {
    }
}
