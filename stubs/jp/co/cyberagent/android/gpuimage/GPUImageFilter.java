/* Stand-in for GPUImage's filter base class (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
