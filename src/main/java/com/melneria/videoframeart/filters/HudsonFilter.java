package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.w;

/**
 * Cold: blue over red, a touch more contrast.
 */
public class HudsonFilter extends w {
    public HudsonFilter(Context context) {
        super(Arrays.asList(
                new ap(0.9f, 1.0f, 1.2f),
                new m(1.2f)));
    }
}
