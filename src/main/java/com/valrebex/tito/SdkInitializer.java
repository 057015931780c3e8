package com.valrebex.tito;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the Umeng SDK in its two steps: register (pre-init) on the main thread once the user
 * agreed to the privacy policy, then init, which may run on a worker thread.
 */
public class SdkInitializer {

    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_CHANNEL = "official";

    public static void register(Context context) {
        UMConfigure.preInit(context, UMENG_APP_KEY, UMENG_CHANNEL);
    }

    public static void init(Context context) {
        UMConfigure.init(context, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
