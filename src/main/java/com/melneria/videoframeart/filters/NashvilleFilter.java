/*
 * Warms the channels, lowers contrast by 10%, then adds 0.1 brightness; for mid-grey 0.5 that
 * gives about 0.645 red, 0.6 green, 0.555 blue.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Pastel: warm pink tone, softer contrast, brighter.
 */
public class NashvilleFilter extends GPUImageFilterGroup {
    public NashvilleFilter(Context context) {
        // Brightness adds to every channel rather than scaling it, so dark tones lift as much as
        // light ones.
        super(Arrays.asList(
                new GPUImageRGBFilter(1.1f, 1.0f, 0.9f),
                new GPUImageContrastFilter(0.9f),
                new GPUImageBrightnessFilter(0.1f)));
    }
}
