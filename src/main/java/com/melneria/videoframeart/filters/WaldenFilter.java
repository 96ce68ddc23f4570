package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.as;
import jp.co.cyberagent.android.gpuimage.u;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Washed out yellow: more light, less blue, less colour.
 */
public class WaldenFilter extends w {
    public WaldenFilter(Context context) {
        super(Arrays.asList(
                new u(0.2f),
                new ap(1.0f, 1.0f, 0.8f),
                new as(0.9f)));
    }
}
