/*
 * Cuts saturation to 0.6 before raising contrast by 20%, so the contrast works on already muted
 * colour, then adds a heavy black vignette.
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
 * Smoky: little colour, firmer contrast, heavy dark edges.
 */
public class SutroFilter extends GPUImageFilterGroup {
    public SutroFilter(Context context) {
        // The vignette starts darkening at distance 0.2 from the centre and is fully dark by 0.7.
        super(Arrays.asList(
                new GPUImageSaturationFilter(0.6f),
                new GPUImageContrastFilter(1.2f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.2f, 0.7f)));
    }
}
