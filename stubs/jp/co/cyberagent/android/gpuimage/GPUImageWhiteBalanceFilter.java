/* Stand-in for GPUImage's white balance filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
    }
}
