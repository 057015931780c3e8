/*
 * Lets a user choose a password for a newly issued account and sends it to the server. initData
 * shows the account name passed in the intent. A tap on tv_login checks both fields, then
 * submitPassword posts the password with this activity as the callback, so the reply comes back to
 * onSuccess or onFailure. On a 200 reply the activity records that a password exists, opens
 * MainActivity and closes itself.
 */
package com.valrebex.tito.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.core.ActivityStackManager;
import app.core.BaseResponse;
import app.core.PreferencesHelper;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.tv_login)
    public TextView tv_login;
    @BindView(R.id.tv_account)
    public TextView tv_account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setpassword;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The "username" extra is appended after the fixed congratulation text. Without the extra,
        // Java string concatenation shows "null".
        tv_account.setText("恭喜您获得账号："+getIntent().getStringExtra("username"));
    }

    /**
     * 设置密码
     */
    public final void submitPassword() {
        // The body is a JSON object with a single "password" key taken from et_code. onViewClicked
        // has already checked that it equals et_phone.
        Map<String, Object> map = new HashMap();
        map.put("password", et_code.getText().toString());
        Gson jsonParser = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParser.toJson(map));
        new ApiClient().postBody(ApiUrls.setPasswordUrl, body, this);
    }

    @OnClick({R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The checks and the request run only when isFastClick returns true.
                if (isFastClick()) {
                    //判断是否填写完整正确
                    if (TextUtils.isEmpty(et_phone.getText().toString())) {
                        Toast.makeText(SetPasswordActivity.this, "请输入输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(et_code.getText().toString())) {
                        Toast.makeText(SetPasswordActivity.this, "请确认密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Example: "abc" and "abd" pass both empty checks but differ here, so the
                    // mismatch toast shows and no request is sent.
                    if (!et_phone.getText().toString().equals(et_code.getText().toString())) {
                        Toast.makeText(SetPasswordActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    submitPassword();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String s) {
        try {
            Gson jsonParser = new Gson();
            // A body Gson cannot parse, or a null body that Gson turns into null, throws inside
            // the try and ends in the processing-error toast.
            BaseResponse baseResponse = jsonParser.fromJson(s, BaseResponse.class);
            if (baseResponse.getCode() == 200) {
                // The "have_pass" preference set to "1" is this screen's local record that a
                // password now exists.
                PreferencesHelper.getInstance().putString("have_pass", "1");
                // MainActivity is started before this activity is finished.
                ActivityStackManager.startActivity(MainActivity.class);
                ActivityStackManager.finishActivity(SetPasswordActivity.this);
            } else {
                Toast.makeText(SetPasswordActivity.this, "失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(SetPasswordActivity.this, "数据处理异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String s) {
        Toast.makeText(SetPasswordActivity.this, "请求失败", Toast.LENGTH_SHORT).show();

    }
}
