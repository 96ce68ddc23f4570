/* Stand-in for the Android support library's FragmentPagerAdapter. */
package android.support.v4.app;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    /** The page count. */
    public abstract int getCount();

    /** The page's fragment. */
    public abstract Fragment getItem(int position);

    /** The page's title. */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Shows the page's fragment in the container, one at a time. */
    public void show(int containerId, int position) {
        manager.show(containerId, this, position);
    }
}
