/* Stand-in for the Android support library's AppCompatActivity. */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.m;

public class c extends Activity {
    /** The fragment manager. */
    public m f() {
        return new m(getFragmentManager());
    }
}
