/* Stand-in for GPUImage's 3x3 convolution filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImage3x3ConvolutionFilter extends GPUImageFilter {
    /** Sets the kernel, row by row. */
    public void setConvolutionKernel(float[] kernel) {
    }
}
