/*
 * Sends HTTP requests through OkGo with a JSON content type and the login token from preferences
 * as Authorization, and hands each reply to a ResponseCallback. postJson issues a GET to the URL
 * with no body, while postBody issues a POST carrying the caller's body. Both store the callback
 * in a field before the request starts. The OkGo handlers read that field only when the reply
 * arrives, so whichever callback is in the field at that moment receives the result.
 */
package app.api;

import app.callback.ResponseCallback;
import app.core.PreferencesHelper;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class ApiClient {

    public ResponseCallback callback;

    //发送无参数请求
    public void postJson(String url, ResponseCallback callback) {

        this.callback = callback;

        postRequest(url);

    }

    private void postRequest(String url) {
        // OkGo.get makes this a GET request. Headers, tag and callbacks must all be set before
        // execute starts it.
        Request request = OkGo.get(url);
        //设置请求头
        request.headers("Content-Type", "application/json");
        // The token is read on every request, so a token saved after login is used by the next
        // call.
        request.headers("Authorization", PreferencesHelper.getInstance().getString("login_token", ""));
        // Tagging the request with this client lets OkGo cancel it by that tag.
        request.tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // super.onError runs first. Then the caller gets only the response's message text.
                onRequestError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Only the body text is passed on, without the status or headers.
                onRequestSuccess(response.body());
            }
        });
    }


    public final void onRequestError(Response<String> response) {

        callback.onFailure(response.message());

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

        this.callback = callback;

        postRequest(url, body);

    }

    private void postRequest(String url, RequestBody body) {
        PostRequest request = OkGo.post(url);
        //设置请求头
        request.headers("Content-Type", "application/json");
        request.headers("Authorization", PreferencesHelper.getInstance().getString("login_token", ""));
        request.tag(this);
        request.upRequestBody(body);

        request.execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onRequestError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                onRequestSuccess(response.body());
            }
        });
    }

}
