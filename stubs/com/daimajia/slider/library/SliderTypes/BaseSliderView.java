/* Stand-in for the image slider library's base slide: its extras, its view and its click listener. */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseSliderView {
    private final Bundle extras = new Bundle();
    private OnSliderClickListener listener;

    /** The slide's extras. */
    public Bundle getBundle() {
        return extras;
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
    }

    /** The slide's view; a tap on it calls the click listener. */
    public View getView(Context context) {
        View view = createView(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        return view;
    }

    protected abstract View createView(Context context);

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slide);
    }
}
