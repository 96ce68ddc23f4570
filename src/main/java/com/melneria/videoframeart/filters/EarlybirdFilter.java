/*
 * Runs sepia first, so the 10% contrast boost and the vignette that follow act on the toned
 * picture, not on the original colours.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Old photograph: sepia, warm light and dark edges.
 */
public class EarlybirdFilter extends GPUImageFilterGroup {
    public EarlybirdFilter(Context context) {
        // The black vignette centres on the frame's middle, begins at distance 0.3 and is fully
        // dark by 0.75.
        super(Arrays.asList(
                new GPUImageSepiaFilter(),
                new GPUImageContrastFilter(1.1f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f)));
    }
}
