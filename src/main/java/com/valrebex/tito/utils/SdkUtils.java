package com.valrebex.tito.utils;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle ad SDK: init configures it with the app's id, start starts it. Ads load only
 * after both.
 */
public class SdkUtils {

    public static final String TAG = "SdkUtils";
    public static final String PANGLE_APP_ID = "YOUR_PANGLE_APP_ID";

    public static void init(Context context) {
        TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                .appId(PANGLE_APP_ID)
                .appName("TiTo")
                .build());
    }

    public static void start() {
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "Pangle started");
            }

            @Override
            public void fail(int code, String msg) {
                Log.e(TAG, "Pangle start failed: " + code + " " + msg);
            }
        });
    }
}
