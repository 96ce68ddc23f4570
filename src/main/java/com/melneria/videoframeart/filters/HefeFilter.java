package com.melneria.videoframeart.filters;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.as;
import jp.co.cyberagent.android.gpuimage.bc;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Rich and punchy: more contrast and colour, dark edges.
 */
public class HefeFilter extends w {
    public HefeFilter(Context context) {
        super(Arrays.asList(
                new m(1.3f),
                new as(1.3f),
                new bc(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.8f)));
    }
}
