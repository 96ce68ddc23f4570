/* Stand-in for GPUImage's hue blend filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueBlendFilter extends GPUImageTwoInputFilter {
}
