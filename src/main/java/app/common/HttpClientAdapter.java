/*
 * Implements the update library's HttpManager with OkGo: plain GETs with query parameters, a JSON
 * POST for the version check, and file downloads with progress. Every failure reaches the library
 * as the same fixed message text, not the server's reason.
 */
package app.common;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.ResponseCallback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.Map;

import com.google.gson.Gson;

//实现网络请求接口
public class HttpClientAdapter implements HttpManager {

    //get请求
    @Override
    public void asyncGet(String url, Map<String, String> params, final HttpManager.Callback callback) {
        // A bare GET: unlike requests made through ApiClient, it sends no Authorization or JSON
        // headers.
        OkGo.get(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) { // 请求异常的回调
                        super.onError(response);
                        callback.onError("异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response) { // 请求成功的回调
                        callback.onResponse(response.body());
                    }
                });
    }

    //post请求
    @Override
    public void asyncPost(String url, Map<String, String> params, final HttpManager.Callback callback) {
        // The params map becomes a JSON object, e.g. a map of k to v gives {"k":"v"}.
        Gson jsonParser = new Gson();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParser.toJson(params));
        // A new ApiClient for each call keeps its callback field from being shared with other
        // requests. It also adds the login token header.
        ApiClient apiClient = new ApiClient();
        // The url argument is not used here: the body always goes to updateVersionUrl.
        apiClient.postBody(ApiUrls.updateVersionUrl, body, new ResponseCallback() {
            @Override
            public void onFailure(String exception) {
                callback.onError("异常");
            }

            @Override
            public void onSuccess(String response) {
                callback.onResponse(response);
            }
        });
    }

    //下载请求
    @Override
    public void download(String url, String destDir, final String fileName, final HttpManager.FileCallback callback) {
        // FileCallback writes the reply to fileName inside destDir. The saved File is handed on in
        // onSuccess.
        OkGo.get(url)
                .execute(new com.lzy.okgo.callback.FileCallback(destDir, fileName) {

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        callback.onError("异常");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        callback.onResponse(response.body());

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1 as bytes arrive, and totalSize is passed
                        // alongside it.
                        callback.onProgress(progress.fraction, progress.totalSize);
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        // onBefore is reported when OkGo starts the request, before any progress.
                        callback.onBefore();
                    }
                });
    }
}
