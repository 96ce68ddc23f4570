/* Stand-in for GPUImage's brightness filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class f extends v {
    public f(float brightness) {
    }
}
