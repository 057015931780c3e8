// Stand-in for the app-update library (not served here): only the members this app calls.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

/** HttpManager: how the update library reaches the network; the app implements it. */
public interface HttpManager {

    /** GET url with params. */
    void asyncGet(String url, Map<String, String> params, Callback callback);

    /** POST url with params. */
    void asyncPost(String url, Map<String, String> params, Callback callback);

    /** Downloads url into destDir/fileName. */
    void download(String url, String destDir, String fileName, FileCallback callback);

    /** Reply of asyncGet and asyncPost. */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /**
     * Progress and result of download: onBefore before, onProgress progress (fraction 0..1, total
     * bytes), onResponse the file.
     */
    interface FileCallback {
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onBefore();

        void onError(String error);
    }
}
