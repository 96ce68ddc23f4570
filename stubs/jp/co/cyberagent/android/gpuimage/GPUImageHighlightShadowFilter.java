/* Stand-in for GPUImage's highlight and shadow filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
    }
}
