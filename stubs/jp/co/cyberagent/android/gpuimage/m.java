/* Stand-in for GPUImage's contrast filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class m extends v {
    public m() {
    }

    public m(float contrast) {
    }
}
