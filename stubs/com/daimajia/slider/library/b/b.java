/* Stand-in for the image slider library's image slide: shows the picture at a file:// URL. */
package com.daimajia.slider.library.b;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.a.a.c_2;

public class b extends a {
    private String url;

    public b(Context context) {
    }

    /** The image it shows. */
    public void a(String url) {
        this.url = url;
    }

    @Override
    protected View createView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        c_2.b(context).a(Uri.parse(url).getPath()).a(view);
        return view;
    }
}
