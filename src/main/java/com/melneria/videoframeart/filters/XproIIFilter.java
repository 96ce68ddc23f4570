package com.melneria.videoframeart.filters;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.bc;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Cross processed: strong contrast, green-yellow tone, dark edges.
 */
public class XproIIFilter extends w {
    public XproIIFilter(Context context) {
        super(Arrays.asList(
                new m(1.4f),
                new ap(1.0f, 1.1f, 0.85f),
                new bc(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f)));
    }
}
