package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.as;
import jp.co.cyberagent.android.gpuimage.au;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Hard and metallic: strong contrast over a sepia tone, less colour.
 */
public class BrannanFilter extends w {
    public BrannanFilter(Context context) {
        super(Arrays.asList(
                new m(1.4f),
                new au(),
                new as(0.8f)));
    }
}
