/* Stand-in for the Android support library's ContextCompat: the permission check. */
package android.support.v4.a;

import android.content.Context;

public class a_2 {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
