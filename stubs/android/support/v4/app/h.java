/* Stand-in for the Android support library's Fragment, on the framework's Fragment. */
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

public class h extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f(savedInstanceState);
    }

    /** The create step; runs before onCreateView. */
    public void f(Bundle savedInstanceState) {
    }

    /** The activity this fragment is attached to. */
    public final Activity f() {
        return getActivity();
    }
}
