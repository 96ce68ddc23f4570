/* Stand-in for GPUImage's contrast filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
    public GPUImageContrastFilter() {
    }

    public GPUImageContrastFilter(float contrast) {
    }
}
