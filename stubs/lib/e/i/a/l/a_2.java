// Stand-in for OkGo (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.i.a.l;

import e.i.a.l.c.d_2;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** OkGo's GetRequest: the params go into the query string. */
public class a_2<T> extends d_2<T, a_2<T>> {

    public a_2(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newBuilder() {
        HttpUrl.Builder urlBuilder = urlBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(urlBuilder.build()).get();
    }
}
