/*
 * Builds a fixed GPUImage chain that runs in list order, each filter taking the previous one's
 * output: exposure 0.2 scales colour by 2^0.2, about 1.15, then saturation rises 20% above neutral
 * 1.0.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Bright and airy: more light and colour, darker edges.
 */
public class AmaroFilter extends GPUImageFilterGroup {
    public AmaroFilter(Context context) {
        // The black vignette is centred mid-frame, starts darkening at distance 0.4 and is fully
        // dark by 0.9.
        super(Arrays.asList(
                new GPUImageExposureFilter(0.2f),
                new GPUImageSaturationFilter(1.2f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.4f, 0.9f)));
    }
}
