/* Stand-in for GPUImage's sharpen filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends GPUImageFilter {
    public void setSharpness(float sharpness) {
    }
}
