package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.y;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Black and white with firmer contrast.
 */
public class InkwellFilter extends w {
    public InkwellFilter(Context context) {
        super(Arrays.asList(
                new y(),
                new m(1.2f)));
    }
}
