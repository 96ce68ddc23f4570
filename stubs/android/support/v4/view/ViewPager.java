/* Stand-in for the Android support library's ViewPager: shows one page's fragment at a time. */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.q;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private q adapter;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(q adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public q getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        adapter.show(getId(), item);
    }
}
