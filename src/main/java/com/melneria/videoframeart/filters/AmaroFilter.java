package com.melneria.videoframeart.filters;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.as;
import jp.co.cyberagent.android.gpuimage.bc;
import jp.co.cyberagent.android.gpuimage.u;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Bright and airy: more light and colour, darker edges.
 */
public class AmaroFilter extends w {
    public AmaroFilter(Context context) {
        super(Arrays.asList(
                new u(0.2f),
                new as(1.2f),
                new bc(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.4f, 0.9f)));
    }
}
