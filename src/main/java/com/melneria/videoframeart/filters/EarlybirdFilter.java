package com.melneria.videoframeart.filters;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.au;
import jp.co.cyberagent.android.gpuimage.bc;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Old photograph: sepia, warm light and dark edges.
 */
public class EarlybirdFilter extends w {
    public EarlybirdFilter(Context context) {
        super(Arrays.asList(
                new au(),
                new m(1.1f),
                new bc(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f)));
    }
}
