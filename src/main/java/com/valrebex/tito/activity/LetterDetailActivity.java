/*
 * Shows one letter passed in the intent as a Serializable item extra. initView fills in the title,
 * the writer's avatar and name, the recipient, the date and both message parts, copies the fields
 * the click handlers need, then calls loadLetter. loadLetter posts the letter id to
 * ApiUrls.updateIsReadUrl and shows a toast only when the reply is not code 200 or cannot be
 * parsed. Tapping the avatar opens the writer's PersonActivity, and the reply button opens
 * WriterLetterActivity prefilled with this letter's title, text and writer.
 */
package com.valrebex.tito.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.response.BuySkinResponse;
import com.valrebex.tito.response.writeLetterListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.ResponseCallback;
import app.core.ActivityStackManager;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class LetterDetailActivity extends BaseActivity {

    @BindView(R.id.tv_letter_title)
    public TextView tv_letter_title;
    @BindView(R.id.iv_letter_head)
    public CircleImageView iv_letter_head;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_to_name)
    public TextView tv_to_name;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_huifu)
    public TextView tv_huifu;

    /**
     * Copied from the intent item in initView and read later by onViewClicked and loadLetter, so
     * both of them depend on initView having run.
     */
    public String letterId, userId, nickName, letterTitle, upContent, downContent;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The cast requires the activity to be started with a writeLetterListResponse.ListDTO
        // under the item key.
        writeLetterListResponse.ListDTO item = (writeLetterListResponse.ListDTO) getIntent().getSerializableExtra("item");
        tv_letter_title.setText(item.getTitle());
        Glide.with(LetterDetailActivity.this)
                .load(item.getWriterUserHeadImg())
                .into(iv_letter_head);
        tv_time.setText("日期：" + item.getCreateTime());
        tv_name.setText(item.getWriterUserName());
        tv_to_name.setText("发给：" + item.getReceivingUserName());
        // Shows the up and down content on two lines, each after its own prefix. Java
        // concatenation prints a null part as the word null.
        tv_content.setText("我说:" + item.getUpContent() + "\n" + "回复:" + item.getDownContent());
        letterId = item.getId();
        userId = item.getWriterUserId();
        nickName = item.getWriterUserName();
        letterTitle = item.getTitle();
        upContent = item.getUpContent();
        downContent = item.getDownContent();
        loadLetter();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_letter_detail;
    }

    /**
     * Empty because loadLetter uses its own callback, so its reply never reaches these.
     */
    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @OnClick({R.id.iv_back, R.id.iv_letter_head, R.id.tv_huifu})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            ActivityStackManager.finishActivity(LetterDetailActivity.this);
        } else if (id == R.id.iv_letter_head) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            startActivityWithBundle(PersonActivity.class, bundle);
        } else if (id == R.id.tv_huifu) {
            // The reply screen receives the writer as userId and nickName, the title as zhuTi and
            // the earlier text as shangWen, so the reply is addressed back to this letter's
            // writer.
            Bundle bundle = new Bundle();
            bundle.putString("zhuTi", letterTitle);
            bundle.putString("shangWen", upContent);
            bundle.putString("userId", userId);
            bundle.putString("nickName", nickName);
            bundle.putString("downContent", downContent);
            startActivityWithBundle(WriterLetterActivity.class, bundle);
        }
    }

    public void loadLetter() {
        Map<String, String> params = new HashMap<>();
        // letterId is concatenated with an empty string, so a null id is sent as the text null.
        params.put("id", letterId + "");
        Gson jsonParser = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonParser.toJson(params));
        ApiClient api = new ApiClient();
        api.postBody(ApiUrls.updateIsReadUrl, requestBody, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson parser = new Gson();
                    BuySkinResponse parsedInfo = parser.fromJson(response,
                            BuySkinResponse.class);
                    // Success is silent. Only a non-200 code or a parse failure shows a toast, and
                    // a network failure shows nothing.
                    if (parsedInfo.getCode() != 200) {
                        Toast.makeText(LetterDetailActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(LetterDetailActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }
}
