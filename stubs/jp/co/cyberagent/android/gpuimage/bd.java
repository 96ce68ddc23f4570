/* Stand-in for GPUImage's white balance filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class bd extends v {
    public bd(float temperature, float tint) {
    }
}
