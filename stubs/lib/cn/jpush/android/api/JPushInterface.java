// Stand-in for JPush (not served here; no push service is rebuilt): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/** Records the settings and the initialisation the app asks for. */
public class JPushInterface {
    private static final String TAG = "JPush";
    public static boolean debugMode;
    public static boolean initialized;
    public static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        if (debugMode) {
            Log.d(TAG, "alias " + sequence + ": " + newAlias);
        }
    }
}
