/*
 * Multiplies channels first (red 0.9, green 1.0, blue 1.2), then raises contrast by 20%, so the
 * colour shift is stretched along with the tones; a blue of 0.5 becomes 0.6 before contrast.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Cold: blue over red, a touch more contrast.
 */
public class HudsonFilter extends GPUImageFilterGroup {
    public HudsonFilter(Context context) {
        super(Arrays.asList(
                new GPUImageRGBFilter(0.9f, 1.0f, 1.2f),
                new GPUImageContrastFilter(1.2f)));
    }
}
