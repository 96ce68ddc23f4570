/* Stand-in for GPUImage's filter group (a GPU renderer; none runs here). */
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
    }
}
