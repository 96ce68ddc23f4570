package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.u;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Golden light: more exposure, warm tone.
 */
public class RiseFilter extends w {
    public RiseFilter(Context context) {
        super(Arrays.asList(
                new u(0.2f),
                new ap(1.1f, 1.05f, 0.9f)));
    }
}
