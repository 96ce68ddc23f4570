/*
 * Exposure 0.2 multiplies every channel by 2^0.2, about 1.15, and the RGB step then scales red by
 * 1.1, green by 1.05 and blue by 0.9.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Golden light: more exposure, warm tone.
 */
public class RiseFilter extends GPUImageFilterGroup {
    public RiseFilter(Context context) {
        super(Arrays.asList(
                new GPUImageExposureFilter(0.2f),
                new GPUImageRGBFilter(1.1f, 1.05f, 0.9f)));
    }
}
