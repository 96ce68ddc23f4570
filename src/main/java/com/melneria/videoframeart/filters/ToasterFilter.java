/*
 * Scales red by 1.3 and blue by 0.8 with green unchanged, raises contrast by 20%, then darkens the
 * edges.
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
 * Burnt: strong red, firmer contrast, dark edges.
 */
public class ToasterFilter extends GPUImageFilterGroup {
    public ToasterFilter(Context context) {
        // Black vignette centred mid-frame, starting at distance 0.3 and fully dark by 0.75; for
        // mid-grey, the RGB step alone gives 0.65 red and 0.4 blue.
        super(Arrays.asList(
                new GPUImageRGBFilter(1.3f, 1.0f, 0.8f),
                new GPUImageContrastFilter(1.2f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f)));
    }
}
