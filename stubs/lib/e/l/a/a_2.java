// Stand-in for the app-update library (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.l.a;

import java.io.File;
import java.util.Map;

/** HttpManager: how the update library reaches the network; the app implements it. */
public interface a_2 {

    /** GET url with params. */
    void e(String url, Map<String, String> params, a_3 callback);

    /** POST url with params. */
    void d(String url, Map<String, String> params, a_3 callback);

    /** Downloads url into destDir/fileName. */
    void f(String url, String destDir, String fileName, b_2 callback);

    /** Reply of e and d. */
    interface a_3 {
        void onResponse(String result);

        void onError(String error);
    }

    /** Progress and result of f: c before, a progress (fraction 0..1, total bytes), b the file. */
    interface b_2 {
        void a(float progress, long total);

        void b(File file);

        void c();

        void onError(String error);
    }
}
