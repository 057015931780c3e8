package app.api;

import app.callback.ResponseCallback;
import app.core.PreferencesHelper;

import e.i.a.k.d_2;

import okhttp3.RequestBody;

public class ApiClient {

    /**
     * Each call replaces this field, so one instance serves one request at a time; replies go to
     * whichever callback is current.
     */
    public ResponseCallback callback;

    //发送无参数请求
    public void postJson(String url, ResponseCallback callback) {

        this.callback = callback;

        postRequest(url);

    }

    private void postRequest(String url) {
        e.i.a.l.c.d_2 request = e.i.a.a_2.a(url);
        //设置请求头
        request.t("Content-Type", "application/json");
        // The stored token is sent as is, with no prefix, and is an empty string when none is
        // saved.
        request.t("Authorization", PreferencesHelper.getInstance().getString("login_token", ""));
        request.w(this);
        request.g(new e.i.a.d.d_2() {

            @Override
            public void b(d_2<String> response) {
                super.b(response);
                onRequestError(response);
            }

            @Override
            public void c(d_2<String> response) {
                onRequestSuccess(response.a());
            }
        });
    }


    public final void onRequestError(d_2<String> response) {

        callback.onFailure(response.f());

    }

    public final void onRequestSuccess(String response) {

        // An exception thrown by onSuccess, such as on a malformed reply, goes to onFailure.
        try {
            callback.onSuccess(response);
        } catch (Exception e) {
            callback.onFailure(e.toString());
        }
    }


    //发送参数请求
    public void postBody(String url, RequestBody body, ResponseCallback callback) {

        // Same single-callback rule as postJson: a second call before the first reply redirects
        // both replies.
        this.callback = callback;

        postRequest(url, body);

    }

    private void postRequest(String url, RequestBody body) {
        e.i.a.l.b_2 request = e.i.a.a_2.l(url);
        //设置请求头
        request.t("Content-Type", "application/json");
        request.t("Authorization", PreferencesHelper.getInstance().getString("login_token", ""));
        request.w(this);
        request.y(body);

        request.g(new e.i.a.d.d_2() {

            @Override
            public void b(d_2<String> response) {
                super.b(response);
                onRequestError(response);
            }

            @Override
            public void c(d_2<String> response) {
                onRequestSuccess(response.a());
            }
        });
    }

}
