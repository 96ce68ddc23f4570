/*
 * Chains three colour steps in list order: contrast up 10%, saturation up 30%, then per-channel
 * multipliers.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Faded pink: lifted colours, a touch more contrast, red and blue over green.
 */
public class Filter1977 extends GPUImageFilterGroup {
    public Filter1977(Context context) {
        // Mid-grey 0.5 passes the first two steps unchanged; the RGB step then makes it about 0.55
        // red, 0.45 green, 0.525 blue.
        super(Arrays.asList(
                new GPUImageContrastFilter(1.1f),
                new GPUImageSaturationFilter(1.3f),
                new GPUImageRGBFilter(1.1f, 0.9f, 1.05f)));
    }
}
