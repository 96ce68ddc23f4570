/* Stand-in for the Android support library's LinearLayoutManager: the items in a row or a column. */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // Any value but HORIZONTAL means vertical here; the library throws on others.
        horizontal = orientation == HORIZONTAL;
    }
}
