/* Stand-in for the Android support library's ViewPager: shows one page's fragment at a time. */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * This throws when there is no adapter and does not clamp the item, whereas the library's
     * ViewPager ignores the call or clamps the item.
     */
    public void setCurrentItem(int item) {
        currentItem = item;
        adapter.show(getId(), item);
    }
}
