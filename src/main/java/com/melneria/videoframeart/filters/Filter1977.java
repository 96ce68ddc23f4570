package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.as;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Faded pink: lifted colours, a touch more contrast, red and blue over green.
 */
public class Filter1977 extends w {
    public Filter1977(Context context) {
        super(Arrays.asList(
                new m(1.1f),
                new as(1.3f),
                new ap(1.1f, 0.9f, 1.05f)));
    }
}
