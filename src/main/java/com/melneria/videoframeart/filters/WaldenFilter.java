/*
 * Exposure 0.2 scales every channel by about 1.15, the RGB step keeps red and green and cuts blue
 * to 0.8, and saturation drops to 0.9.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Washed out yellow: more light, less blue, less colour.
 */
public class WaldenFilter extends GPUImageFilterGroup {
    public WaldenFilter(Context context) {
        super(Arrays.asList(
                new GPUImageExposureFilter(0.2f),
                new GPUImageRGBFilter(1.0f, 1.0f, 0.8f),
                new GPUImageSaturationFilter(0.9f)));
    }
}
