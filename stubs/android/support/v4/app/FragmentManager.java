/* Stand-in for the Android support library's FragmentManager, over the framework's one. */
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Shows page's fragment in the container and hides the others of pages. */
    public void show(int containerId, FragmentPagerAdapter pages, int page) {
        android.app.FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < pages.getCount(); i++) {
            Fragment fragment = pages.getItem(i);
            if (!fragment.isAdded()) {
                transaction.add(containerId, fragment);
            }
            if (i == page) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
    }
}
