/*
 * Scales red up 20% and blue down 20%, leaving green alone, then boosts saturation by 20%, which
 * widens the warm cast the first step made.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Warm glow: red and green over blue, more colour.
 */
public class LordKelvinFilter extends GPUImageFilterGroup {
    public LordKelvinFilter(Context context) {
        super(Arrays.asList(
                new GPUImageRGBFilter(1.2f, 1.0f, 0.8f),
                new GPUImageSaturationFilter(1.2f)));
    }
}
