/* Stand-in for GPUImage's add blend filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageAddBlendFilter extends GPUImageTwoInputFilter {
}
