package com.melneria.videoframeart.filters;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.as;
import jp.co.cyberagent.android.gpuimage.bc;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Smoky: little colour, firmer contrast, heavy dark edges.
 */
public class SutroFilter extends w {
    public SutroFilter(Context context) {
        super(Arrays.asList(
                new as(0.6f),
                new m(1.2f),
                new bc(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.2f, 0.7f)));
    }
}
