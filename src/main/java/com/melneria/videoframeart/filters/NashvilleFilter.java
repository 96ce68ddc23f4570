package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.f;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Pastel: warm pink tone, softer contrast, brighter.
 */
public class NashvilleFilter extends w {
    public NashvilleFilter(Context context) {
        super(Arrays.asList(
                new ap(1.1f, 1.0f, 0.9f),
                new m(0.9f),
                new f(0.1f)));
    }
}
