/* Stand-in for GPUImage's monochrome filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class ai extends v {
    public ai(float intensity, float[] color) {
    }
}
