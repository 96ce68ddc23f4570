/* Stand-in for the image slider library's base slide: its extras, its view and its click listener. */
package com.daimajia.slider.library.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class a {
    private final Bundle extras = new Bundle();
    private b listener;

    /** The slide's extras. */
    public Bundle g() {
        return extras;
    }

    public void setOnSliderClickListener(b listener) {
        this.listener = listener;
    }

    /** The slide's view; a tap on it calls the click listener. */
    public View getView(Context context) {
        View view = createView(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(a.this);
                }
            }
        });
        return view;
    }

    protected abstract View createView(Context context);

    /** The slide click listener. */
    public interface b {
        void a(a slide);
    }
}
