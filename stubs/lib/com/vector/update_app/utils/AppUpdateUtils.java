// Stand-in for the app-update library (not served here): only the members this app calls.
package com.vector.update_app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUpdateUtils {

    /** The app's versionCode (0 when it cannot be read). */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            return 0;
        }
    }
}
