/*
 * Stand-in for the image slider library's SliderLayout: shows one slide at a time and moves on to
 * the next every duration, animating the change by the chosen preset transition.
 */
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends RelativeLayout {
    /** The preset transitions. */
    public enum Transformer {
        Default, Accordion, Background2Foreground, CubeIn, DepthPage, Fade, FlipHorizontal, FlipPage,
        Foreground2Background, RotateDown, RotateUp, Stack, Tablet, ZoomIn, ZoomOutSlide, ZoomOut
    }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private Transformer transformer = Transformer.Default;
    private long duration = 4000;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % slides.size());
            postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPresetTransformer(Transformer transformer) {
        this.transformer = transformer;
    }

    public Transformer getPresetTransformer() {
        return transformer;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        restartCycle();
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        View view = slide.getView(getContext());
        view.setVisibility(slides.size() == 1 ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        restartCycle();
    }

    public void removeAllSliders() {
        removeCallbacks(next);
        removeAllViews();
        slides.clear();
        current = 0;
    }

    private void restartCycle() {
        removeCallbacks(next);
        if (slides.size() > 1) {
            postDelayed(next, duration);
        }
    }

    /**
     * Only the entering slide animates, using a plain view animation. The library's transformers
     * move both the leaving and the entering page, and the library also lets the user swipe, which
     * this layout does not.
     */
    private void show(int position) {
        getChildAt(current).setVisibility(GONE);
        current = position;
        View view = getChildAt(current);
        view.setVisibility(VISIBLE);
        Animation animation = enterAnimation();
        animation.setDuration(Math.min(duration / 2, 500));
        view.startAnimation(animation);
    }

    /**
     * Several presets share one animation here; for example, Accordion, CubeIn, FlipHorizontal,
     * FlipPage and Tablet all grow the view from its right edge, whereas each library preset has
     * its own page transform.
     */
    private Animation enterAnimation() {
        switch (transformer) {
            case Fade:
                return new AlphaAnimation(0f, 1f);
            case ZoomIn:
            case ZoomOut:
            case ZoomOutSlide:
            case DepthPage:
            case Background2Foreground:
            case Foreground2Background:
            case Stack:
                float from = transformer == Transformer.ZoomOut || transformer == Transformer.Foreground2Background ? 1.5f : 0.5f;
                return new ScaleAnimation(from, 1f, from, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            case RotateUp:
            case RotateDown:
                return new RotateAnimation(transformer == Transformer.RotateUp ? -30f : 30f, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, transformer == Transformer.RotateUp ? 0f : 1f);
            case Accordion:
            case CubeIn:
            case FlipHorizontal:
            case FlipPage:
            case Tablet:
                return new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
            default:
                return new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                        Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        }
    }
}
