/*
 * Chains contrast, sepia and saturation in that order, so the sepia tone is applied to the already
 * stretched tones and its colour is then reduced.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/**
 * Hard and metallic: strong contrast over a sepia tone, less colour.
 */
public class BrannanFilter extends GPUImageFilterGroup {
    public BrannanFilter(Context context) {
        // Contrast 1.4 and saturation 0.8 are relative to neutral 1.0: 40% more contrast, 20% less
        // colour.
        super(Arrays.asList(
                new GPUImageContrastFilter(1.4f),
                new GPUImageSepiaFilter(),
                new GPUImageSaturationFilter(0.8f)));
    }
}
