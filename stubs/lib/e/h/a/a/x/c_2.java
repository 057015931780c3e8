// Stand-in for PictureSelector 3 (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.h.a.a.x;

import android.app.Activity;
import android.content.Context;

public final class c_2 {

    /** False when context is an activity that is finishing or destroyed, so nothing should load into it. */
    public static boolean a(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
