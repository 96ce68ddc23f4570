/* Stand-in for GPUImage's gamma filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class x extends v {
    public x(float gamma) {
    }
}
