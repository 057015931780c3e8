// Stand-in for OkGo (not served here): only the members this app calls.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/** OkGo: get(url) makes a GET request, post(url) a POST; both run on one shared OkHttp client. */
public class OkGo {
    private static OkHttpClient client;
    private static Handler handler;

    public static <T> com.lzy.okgo.request.GetRequest<T> get(String url) {
        return new com.lzy.okgo.request.GetRequest<>(url);
    }

    public static <T> com.lzy.okgo.request.PostRequest<T> post(String url) {
        return new com.lzy.okgo.request.PostRequest<>(url);
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Callbacks are posted here, on the main thread. */
    public static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
