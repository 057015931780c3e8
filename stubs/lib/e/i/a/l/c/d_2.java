// Stand-in for OkGo (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.i.a.l.c;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkGo's base request: t adds a header, v adds params, w sets the tag, g sends it. The callback
 * hears f (start) at once, then b (error) or c (success) on the main thread; a reply that is not
 * 2xx is an error.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class d_2<T, R extends d_2> {
    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    protected d_2(String url) {
        this.url = url;
    }

    public R t(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R v(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    public R w(Object tag) {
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
    protected abstract Request.Builder newBuilder();

    public void g(final e.i.a.d.a_2 callback) {
        callback.f(this);
        Call call;
        try {
            Request.Builder builder = newBuilder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
            }
            call = e.i.a.a_2.client().newCall(builder.tag(tag).build());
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
                    e.i.a.a_2.handler().post(() -> callback.c(e.i.a.k.d_2.success(body)));
                } catch (Throwable t) {
                    postError(callback, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postError(final e.i.a.d.a_2 callback, final Throwable t) {
        e.i.a.a_2.handler().post(() -> callback.b(e.i.a.k.d_2.error(t)));
    }
}
