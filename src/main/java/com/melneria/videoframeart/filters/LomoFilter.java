/*
 * Applies the strongest contrast and saturation of these presets, 1.5 and 1.4 over neutral 1.0,
 * then a black vignette.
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
 * Toy camera: strong contrast and colour, heavy dark edges.
 */
public class LomoFilter extends GPUImageFilterGroup {
    public LomoFilter(Context context) {
        // The vignette starts at distance 0.2 from the centre and is fully dark by 0.6, the
        // earliest and tightest ring among these filters.
        super(Arrays.asList(
                new GPUImageContrastFilter(1.5f),
                new GPUImageSaturationFilter(1.4f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.2f, 0.6f)));
    }
}
