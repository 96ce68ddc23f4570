package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.as;
import jp.co.cyberagent.android.gpuimage.u;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Faded warmth: a little more light, warm tone, less colour.
 */
public class ValenciaFilter extends w {
    public ValenciaFilter(Context context) {
        super(Arrays.asList(
                new u(0.1f),
                new ap(1.1f, 1.0f, 0.95f),
                new as(0.9f)));
    }
}
