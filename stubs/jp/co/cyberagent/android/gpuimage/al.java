/* Stand-in for GPUImage's opacity filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class al extends v {
    public al(float opacity) {
    }
}
