/* Stand-in for GPUImage's chroma key blend filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageChromaKeyBlendFilter extends GPUImageTwoInputFilter {
}
