/*
 * Raises contrast by 40% first, then scales green by 1.1 and blue by 0.85 with red unchanged, and
 * ends with a black vignette.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Cross processed: strong contrast, green-yellow tone, dark edges.
 */
public class XproIIFilter extends GPUImageFilterGroup {
    public XproIIFilter(Context context) {
        // Vignette centred mid-frame, starting at distance 0.3 and fully dark by 0.75.
        super(Arrays.asList(
                new GPUImageContrastFilter(1.4f),
                new GPUImageRGBFilter(1.0f, 1.1f, 0.85f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f)));
    }
}
