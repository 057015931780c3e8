/*
 * Lets the user type feedback and send it. The right-hand title icon triggers submitFeedback,
 * which wraps the EditText's text in a JSON object with a single content key and posts it to
 * ApiUrls.feedbackUrl through its own callback. A reply with code 200 closes the screen, and any
 * other code or an unparseable reply shows a short toast. A network failure leaves the screen open
 * without a message.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.response.BuySkinResponse;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.ResponseCallback;
import app.core.ActivityStackManager;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_right)
    public ImageView iv_right;
    @BindView(R.id.tv_content)
    public EditText tv_content;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Sets the title text and puts the send icon into iv_right, the view that onViewClicked
        // maps to submitFeedback.
        tv_title.setText("需求意见反馈");
        iv_right.setImageResource(R.mipmap.send);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }


    /**
     * Left empty because submitFeedback passes an anonymous callback, so replies to its request
     * never arrive here.
     */
    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            ActivityStackManager.finishActivity(this);
        } else if (id == R.id.iv_right) {
            submitFeedback();
        }
    }

    public void submitFeedback() {
        Map<String, String> params = new HashMap<>();
        params.put("content", tv_content.getText().toString() + "");
        // Gson turns the map into {"content":"..."}; an empty field is still sent, as an empty
        // string.
        Gson jsonParser = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonParser.toJson(params));
        ApiClient api = new ApiClient();
        api.postBody(ApiUrls.feedbackUrl, requestBody, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson parserTool = new Gson();
                    // Only getCode is read from the parsed reply. A reply Gson cannot read, or an
                    // empty body that parses to null, lands in the catch below and shows the same
                    // toast.
                    BuySkinResponse parsedInfo = parserTool.fromJson(response, BuySkinResponse.class);
                    if (parsedInfo.getCode() == 200) {
                        // 提交成功
                        ActivityStackManager.finishActivity(FeedbackActivity.this);
                    } else {
                        Toast.makeText(FeedbackActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(FeedbackActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

}
