// Stand-in for OkGo (not served here): only the members this app calls.
package com.lzy.okgo.callback;

/** OkGo's StringCallback: the reply body as text. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws java.io.IOException {
        return response.body() == null ? "" : response.body().string();
    }
}
