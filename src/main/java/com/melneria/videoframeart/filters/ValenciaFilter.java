/*
 * Exposure 0.1 scales every channel by 2^0.1, about 1.07, then red is raised 10% and blue lowered
 * 5%, and saturation ends 10% below neutral.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Faded warmth: a little more light, warm tone, less colour.
 */
public class ValenciaFilter extends GPUImageFilterGroup {
    public ValenciaFilter(Context context) {
        super(Arrays.asList(
                new GPUImageExposureFilter(0.1f),
                new GPUImageRGBFilter(1.1f, 1.0f, 0.95f),
                new GPUImageSaturationFilter(0.9f)));
    }
}
