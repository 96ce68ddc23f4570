/* Stand-in for GPUImage's opacity filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageOpacityFilter extends GPUImageFilter {
    public GPUImageOpacityFilter(float opacity) {
    }
}
