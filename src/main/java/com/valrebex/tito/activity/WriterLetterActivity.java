/*
 * Composes and sends a letter. initView reads the receiver id, nickname, topic and two texts from
 * the intent extras and fills the header. Tapping iv_right runs sendLetter, which posts title,
 * upContent, downContent and receivingUserId as JSON to createLetterUrl. A reply with code 200
 * closes the screen, any other reply shows a toast, and a network failure shows nothing. The
 * activity's own onSuccess and onFailure stay empty because sendLetter passes its own callback.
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
import app.core.PreferencesHelper;

import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

public class WriterLetterActivity extends BaseActivity {
    @BindView(R.id.tv_receive_name)
    public TextView tv_receive_name;
    @BindView(R.id.tv_write_name)
    public TextView tv_write_name;
    @BindView(R.id.tv_letter_title)
    public EditText tv_letter_title;
    /**
     * This comes from the "userId" extra with no default. If it is null, the + "" in sendLetter
     * sends the string "null".
     */
    public String receiverId;

    @BindView(R.id.tc_letter_title2)
    public TextView tc_letter_title2;
    /**
     * topic prefills the editable title. downContent is shown read-only and later sent as
     * upContent, while upContent only decides whether that text is shown.
     */
    public String topic,upContent,downContent;
    @BindView(R.id.tv_content)
    public EditText tv_content;
    public String receiverNickName;
    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_writer_letter;
    }
    @BindView(R.id.iv_right)
    public ImageView iv_right;
    @Override
    public void initView() {
        // The intent must carry extras, or getExtras() returns null and this line throws.
        receiverId = getIntent().getExtras().getString("userId");
        receiverNickName = getIntent().getExtras().getString("nickName", "");
        topic = getIntent().getExtras().getString("zhuTi");
        upContent = getIntent().getExtras().getString("shangWen", "");
        // If the extra is missing this defaults to "", so sendLetter then sends an empty
        // upContent.
        downContent = getIntent().getExtras().getString("downContent", "");
        iv_right.setImageResource(R.mipmap.icon_write_letter);
// Whether the "shangWen" extra is empty decides if downContent is shown.
if(!upContent.equals("")){
    tc_letter_title2.setText(downContent);
    tc_letter_title2.setVisibility(View.VISIBLE);
}else{
    tc_letter_title2.setVisibility(View.GONE);
}
        tv_receive_name.setText(receiverNickName);
        // The sender name comes from the login_nick preference, or is empty when that is not set.
        tv_write_name.setText(PreferencesHelper.getInstance().getString("login_nick",""));
        tv_letter_title.setText(topic);
    }

    @OnClick({R.id.iv_left,R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                ActivityStackManager.finishActivity(this);
                break;
            case R.id.iv_right:
                sendLetter();
                break;
        }
    }

    public void sendLetter(){

        Map map = new HashMap();
        // The title is read from the field at send time, so any user edits replace the prefilled
        // topic.
        map.put("title", (tv_letter_title.getText().toString() + ""));
        // the text shown in tc_letter_title2 goes out as upContent
        map.put("upContent", (downContent + ""));
        // The body the user typed is sent under the key downContent.
        map.put("downContent", (tv_content.getText().toString() + ""));
        map.put("receivingUserId", (receiverId + ""));
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        new ApiClient().postBody(ApiUrls.createLetterUrl, body, new ResponseCallback() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    Gson gson = new Gson();
                    BuySkinResponse response = gson.fromJson(data, BuySkinResponse.class);
                    // Only code 200 counts as sent, and only the code of the parsed response is
                    // read.
                    if (response.getCode()==200) {
                       ActivityStackManager.finishActivity(WriterLetterActivity.this);
                    } else {
                        Toast.makeText(WriterLetterActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(WriterLetterActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * These overrides are empty because the send request uses its own anonymous callback rather
     * than the activity.
     */
    @Override
    public void onSuccess(String data) {
    }

    @Override
    public void onFailure(String error) {
    }
}
