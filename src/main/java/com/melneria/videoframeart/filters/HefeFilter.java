/*
 * Raises contrast by 30% and saturation by 30% over neutral 1.0, then darkens the edges, each step
 * working on the previous step's output.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Rich and punchy: more contrast and colour, dark edges.
 */
public class HefeFilter extends GPUImageFilterGroup {
    public HefeFilter(Context context) {
        // Black vignette centred mid-frame, starting at distance 0.3 and fully dark by 0.8.
        super(Arrays.asList(
                new GPUImageContrastFilter(1.3f),
                new GPUImageSaturationFilter(1.3f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.8f)));
    }
}
