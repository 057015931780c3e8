// Stand-in for OkGo (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.i.a;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/** OkGo: a(url) makes a GET request, l(url) a POST; both run on one shared OkHttp client. */
public class a_2 {
    private static OkHttpClient client;
    private static Handler handler;

    public static <T> e.i.a.l.a_2<T> a(String url) {
        return new e.i.a.l.a_2<>(url);
    }

    public static <T> e.i.a.l.b_2<T> l(String url) {
        return new e.i.a.l.b_2<>(url);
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
