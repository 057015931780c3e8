package app.common;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.ResponseCallback;

import e.i.a.k.d_2;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.Map;

import com.google.gson.Gson;

//实现网络请求接口
public class HttpClientAdapter implements e.l.a.a_2 {

    //get请求
    @Override
    public void e(String url, Map<String, String> params, final e.l.a.a_2.a_3 callback) {
        // Params are sent as given. On failure only the fixed text "异常" is passed on and the
        // response detail is dropped.
        e.i.a.a_2.a(url)
                .v(params)
                .g(new e.i.a.d.d_2() {
                    @Override
                    public void b(d_2<String> response) { // 请求异常的回调
                        super.b(response);
                        callback.onError("异常");
                    }

                    @Override
                    public void c(d_2<String> response) { // 请求成功的回调
                        callback.onResponse(response.a());
                    }
                });
    }

    //post请求
    @Override
    public void d(String url, Map<String, String> params, final e.l.a.a_2.a_3 callback) {
        Gson jsonParser = new Gson();

        // The body is sent as UTF-8 JSON built from params.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParser.toJson(params));
        // A new ApiClient per call keeps its single stored callback from being replaced by another
        // request.
        ApiClient apiClient = new ApiClient();
        // Always posts to ApiUrls.updateVersionUrl with the login token header from ApiClient; the
        // url argument is not used.
        apiClient.postBody(ApiUrls.updateVersionUrl, body, new ResponseCallback() {
            @Override
            public void onFailure(String exception) {
                // The error text from ApiClient is replaced by the fixed "异常".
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
    public void f(String url, String destDir, final String fileName, final e.l.a.a_2.b_2 callback) {
        e.i.a.a_2.a(url)
                .g(new e.i.a.d.c_2(destDir, fileName) {

                    @Override
                    public void b(d_2<File> response) {
                        super.b(response);
                        callback.onError("异常");
                    }

                    @Override
                    public void c(d_2<File> response) {
                        callback.b(response.a());

                    }

                    @Override
                    public void e(e.i.a.k.c_2 progress) {
                        super.e(progress);
                        callback.a(progress.f, progress.g);
                    }

                    @Override
                    public void f(e.i.a.l.c.d_2<File, ? extends e.i.a.l.c.d_2> request) {
                        super.f(request);
                        callback.c();
                    }
                });
    }
}
