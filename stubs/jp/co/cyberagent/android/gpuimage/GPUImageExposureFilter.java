/* Stand-in for GPUImage's exposure filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends GPUImageFilter {
    public GPUImageExposureFilter(float exposure) {
    }
}
