// Stand-in for OkGo (not served here): only the members this app calls.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * OkGo's AbsCallback: onStart is the start, onSuccess success, onError error, downloadProgress
 * download progress (all on the main thread); convertResponse turns the reply into T on the
 * network thread.
 */
@SuppressWarnings("rawtypes")
public abstract class AbsCallback<T> {

    public void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed: " + response.message());
    }

    public void downloadProgress(Progress progress) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
