// Stand-in for PictureSelector 3 (not served here): only the members this app calls.
package com.luck.picture.lib.utils;

import android.app.Activity;
import android.content.Context;

public final class ActivityCompatHelper {

    /** False when context is an activity that is finishing or destroyed, so nothing should load into it. */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
