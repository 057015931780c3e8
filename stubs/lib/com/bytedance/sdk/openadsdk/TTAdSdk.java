// Stand-in for the Pangle ad SDK (not served here; no ad service is rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** init keeps the config, start reports success once init ran; every ad loads and plays through. */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static Handler handler;
    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(final Callback callback) {
        post(() -> {
            if (config == null) {
                callback.fail(4000, "call init first");
            } else {
                callback.success();
            }
        });
    }

    static synchronized void post(Runnable action) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(action);
    }
}
