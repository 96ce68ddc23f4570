/* Stand-in for the image slider library's image slide: shows the picture at a file:// URL. */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class DefaultSliderView extends BaseSliderView {
    private String url;

    public DefaultSliderView(Context context) {
    }

    /** The image it shows. */
    public void image(String url) {
        this.url = url;
    }

    @Override
    protected View createView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Loads only the URL's path, so web URLs fail here, unlike the library.
        Glide.with(context).load(Uri.parse(url).getPath()).into(view);
        return view;
    }
}
