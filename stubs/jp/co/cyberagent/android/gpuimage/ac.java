/* Stand-in for GPUImage's hue filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class ac extends v {
    public ac(float hue) {
    }
}
