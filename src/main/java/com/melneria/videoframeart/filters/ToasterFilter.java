package com.melneria.videoframeart.filters;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.bc;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Burnt: strong red, firmer contrast, dark edges.
 */
public class ToasterFilter extends w {
    public ToasterFilter(Context context) {
        super(Arrays.asList(
                new ap(1.3f, 1.0f, 0.8f),
                new m(1.2f),
                new bc(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f)));
    }
}
