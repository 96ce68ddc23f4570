/* Stand-in for GPUImage's normal blend filter (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

public class ak extends bb {
}
