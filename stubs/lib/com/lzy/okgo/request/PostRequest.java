// Stand-in for OkGo (not served here): only the members this app calls.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** OkGo's PostRequest: posts the body given to upRequestBody, or else the params as a form. */
public class PostRequest<T> extends com.lzy.okgo.request.base.Request<T, PostRequest<T>> {
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upRequestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    @Override
    protected Request.Builder newBuilder() {
        RequestBody requestBody = body;
        if (requestBody == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            requestBody = form.build();
        }
        return new Request.Builder().url(urlBuilder().build()).post(requestBody);
    }
}
