package com.melneria.videoframeart.filters;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.as;
import jp.co.cyberagent.android.gpuimage.bc;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Faded: softer contrast, less colour, dark edges.
 */
public class SierraFilter extends w {
    public SierraFilter(Context context) {
        super(Arrays.asList(
                new m(0.9f),
                new as(0.8f),
                new bc(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.8f)));
    }
}
