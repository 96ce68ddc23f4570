/* Stand-in for the Android support library's FragmentPagerAdapter. */
package android.support.v4.app;

public abstract class q {
    private final m manager;

    public q(m manager) {
        this.manager = manager;
    }

    /** The page count. */
    public abstract int b();

    /** The page's fragment. */
    public abstract h a(int position);

    /** The page's title. */
    public CharSequence c(int position) {
        return null;
    }

    /** Shows the page's fragment in the container, one at a time. */
    public void show(int containerId, int position) {
        manager.show(containerId, this, position);
    }
}
