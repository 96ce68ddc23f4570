/* Stand-in for GPUImage's highlight and shadow filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class aa extends v {
    public aa(float shadows, float highlights) {
    }
}
