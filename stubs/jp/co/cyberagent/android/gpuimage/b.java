/* Stand-in for GPUImage's 3x3 convolution filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class b extends v {
    /** Sets the kernel, row by row. */
    public void a(float[] kernel) {
    }
}
