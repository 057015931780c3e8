// Stand-in for OkGo (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.i.a.l;

import e.i.a.l.c.d_2;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** OkGo's PostRequest: posts the body given to y, or else the params as a form. */
public class b_2<T> extends d_2<T, b_2<T>> {
    private RequestBody body;

    public b_2(String url) {
        super(url);
    }

    public b_2<T> y(RequestBody body) {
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
