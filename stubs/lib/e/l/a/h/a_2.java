// Stand-in for the app-update library (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.l.a.h;

import android.content.Context;
import android.content.pm.PackageManager;

public class a_2 {

    /** The app's versionCode (0 when it cannot be read). */
    @SuppressWarnings("deprecation")
    public static int n(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            return 0;
        }
    }
}
