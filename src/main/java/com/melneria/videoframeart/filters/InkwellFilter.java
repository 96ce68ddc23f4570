/*
 * Converts to grey before raising contrast by 20%, so contrast works on brightness alone and no
 * colour can come back afterwards.
 */
package com.melneria.videoframeart.filters;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;

/**
 * Black and white with firmer contrast.
 */
public class InkwellFilter extends GPUImageFilterGroup {
    public InkwellFilter(Context context) {
        super(Arrays.asList(
                new GPUImageGrayscaleFilter(),
                new GPUImageContrastFilter(1.2f)));
    }
}
