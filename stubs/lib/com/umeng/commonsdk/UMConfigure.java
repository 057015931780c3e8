// Stand-in for the Umeng common SDK (not served here; no analytics service is rebuilt): only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Records the app key, channel and the two start steps the app asks for. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    public static boolean logEnabled;
    public static boolean preInitialized;
    public static boolean initialized;
    public static String appKey;
    public static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInitialized = true;
        if (logEnabled) {
            Log.d(TAG, "preInit " + key + " " + channelName);
        }
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = true;
        if (logEnabled) {
            Log.d(TAG, "init " + key + " " + channelName + " type " + deviceType);
        }
    }
}
