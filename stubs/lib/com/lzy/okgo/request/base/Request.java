// Stand-in for OkGo (not served here): only the members this app calls.
package com.lzy.okgo.request.base;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * OkGo's base request: headers adds a header, params adds params, tag sets the tag, execute
 * sends it. The callback hears onStart at once, then onError or onSuccess on the main thread; a
 * reply that is not 2xx is an error.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected HttpUrl.Builder urlBuilder() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        return parsed.newBuilder();
    }

    /** The method, url and body of this request. */
    protected abstract okhttp3.Request.Builder newBuilder();

    public void execute(final com.lzy.okgo.callback.AbsCallback callback) {
        callback.onStart(this);
        Call call;
        try {
            okhttp3.Request.Builder builder = newBuilder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
            }
            call = com.lzy.okgo.OkGo.client().newCall(builder.tag(tag).build());
        } catch (RuntimeException e) {
            postError(callback, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                postError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final Object body = callback.convertResponse(response);
                    com.lzy.okgo.OkGo.handler().post(() -> callback.onSuccess(com.lzy.okgo.model.Response.success(body)));
                } catch (Throwable t) {
                    postError(callback, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postError(final com.lzy.okgo.callback.AbsCallback callback, final Throwable t) {
        com.lzy.okgo.OkGo.handler().post(() -> callback.onError(com.lzy.okgo.model.Response.error(t)));
    }
}
