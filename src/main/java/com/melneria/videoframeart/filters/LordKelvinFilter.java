package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.as;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Warm glow: red and green over blue, more colour.
 */
public class LordKelvinFilter extends w {
    public LordKelvinFilter(Context context) {
        super(Arrays.asList(
                new ap(1.2f, 1.0f, 0.8f),
                new as(1.2f)));
    }
}
