/* Stand-in for GPUImage's alpha blend filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageAlphaBlendFilter extends GPUImageTwoInputFilter {
}
