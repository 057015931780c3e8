/*
 * Runs the login screen: the user must accept the agreement, tracked in the agreed flag, before a
 * login request is sent. Tapping login checks that the account and password are not empty, then
 * checks agreement, starts JPush and calls doLogin, which posts a JSON body and passes this
 * activity as the callback. onSuccess parses the reply into a LoginResponse, copies its fields
 * into PreferencesHelper, and then handleLoginResponse opens the main screen or the set-password
 * screen and finishes this one. The checkbox and the RadioDialog confirm button both change
 * agreed, and both login and dialog_confirm refuse to go on while it is false.
 */
package com.valrebex.tito.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.valrebex.tito.R;
import com.valrebex.tito.SdkInitializer;
import com.valrebex.tito.base.BaseActivity;
import app.core.ActivityStackManager;
import app.core.PreferencesHelper;
import app.dialog.RadioDialog;
import app.callback.ResultHolder;
import app.api.ApiUrls;
import app.api.ApiClient;
import com.valrebex.tito.response.LoginResponse;
import com.valrebex.tito.utils.SdkUtils;
import com.umeng.commonsdk.UMConfigure;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.tv_login)
    public TextView tv_login;
    @BindView(R.id.tv_xieyi)
    public TextView tv_xieyi;
    @BindView(R.id.iv_checked)
    public ImageView ivChecked;

    /**
     * A boxed Boolean that starts false. Only the dialog's onConfirm, the iv_checked toggle and
     * the dialog's onCancel (which sets false) write it.
     */
    public Boolean agreed = false;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Shows the consent dialog when agreement has not been given yet. Confirming marks
        // agreement and switches the check icon. The two action callbacks open the user agreement
        // or privacy policy page without closing the dialog.
        if (!agreed ){
            final RadioDialog dialog = new RadioDialog(this);
            dialog.setListener(new RadioDialog.RadioDialogListener(){
                @Override
                public void onCancel(){
                    // Cancel only closes the dialog, so agreed stays false and the login button
                    // will prompt again.
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(int position){
                    dialog.dismiss();
                    agreed = true;
                    ivChecked.setImageResource(R.mipmap.agree_true);
                }

                @Override
                public void onActionTwo(){
                    Bundle bundle = new Bundle();
                    // The page address goes under "url" and its Chinese title ("privacy policy")
                    // goes under "type" in the bundle handed to H5Activity.
                    bundle.putString("url", ApiUrls.privacyPolicyUrl);
                    bundle.putString("type", "隐私政策");
                    startActivityWithBundle(H5Activity.class, bundle);

                }

                @Override
                public void onActionOne(){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ApiUrls.userAgreementUrl);
                    bundle.putString("type", "用户协议");
                    startActivityWithBundle(H5Activity.class, bundle);
                }
            });
            dialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onFailure(String json) {
        // Any request failure shows one generic "request failed" toast and ignores the failure
        // text.
        Toast.makeText(this,"请求失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String json) {
        Log.e("sujd===","--");
        try {
            Gson mJsonParser;
            mJsonParser = new Gson();
            // Gson returns null for a null json string, so a null reply fails on getCode and ends
            // in the outer catch.
            LoginResponse loginResponse = mJsonParser.fromJson(json, LoginResponse.class);
            // A reply is accepted only when code is 200 and data is present. Any other reply shows
            // the server's msg and stores nothing.
            if (loginResponse.getCode() != 200 || loginResponse.getData() == null) {
                Toast.makeText(this, loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }

            // 保存登录信息
            try {
                if (loginResponse.getData() != null) {
                    saveLoginResponse(loginResponse);
                    PreferencesHelper.getInstance().putString("homeBackground", loginResponse.getData().getHomeBackground());
                    // Stores the account text the user typed, not a value from the server,
                    // alongside the server's fields.
                    PreferencesHelper.getInstance().putString("et_phone", et_phone.getText().toString());
                    PreferencesHelper.getInstance().putString("login_token", loginResponse.getData().getToken());
                    PreferencesHelper.getInstance().putString("login_id", loginResponse.getData().getId());
                    PreferencesHelper.getInstance().putString("login_image",loginResponse.getData().getHeadimgurl());
                    PreferencesHelper.getInstance().putString("login_nick",loginResponse.getData().getNickname());
                    PreferencesHelper.getInstance().putString("login_name",loginResponse.getData().getUsername());
                    PreferencesHelper.getInstance().putString("login_sex", loginResponse.getData().getSex());
                    PreferencesHelper.getInstance().putString("login_age", loginResponse.getData().getAge());
                    PreferencesHelper.getInstance().putString("login_birthday", loginResponse.getData().getBirthday());
                    PreferencesHelper.getInstance().putString("login_signature", loginResponse.getData().getSignature());
                    // The has-password flag is stored as the string "1" or "0" rather than as a
                    // boolean.
                    PreferencesHelper.getInstance().putString("have_pass", loginResponse.getData().isHavePwd() ? "1" : "0");
                    // 跳到主页或设置密码
                    handleLoginResponse(loginResponse);
                } else {
                    Toast.makeText(this, loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A failure while storing or routing shows the server's msg, because by then the
                // reply was parsed.
                Toast.makeText(this, loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception j) {
            // Reached when parsing fails or the reply is null, and shows a fixed processing-error
            // toast.
            Toast.makeText(this, "数据处理异常111", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The caller must have checked that getData() is not null. An account with a password goes to
     * MainActivity. Otherwise SetPasswordActivity opens with the username in its bundle, and in
     * both cases the login screen is finished.
     */
    public final void handleLoginResponse(LoginResponse loginResponse) {
        if (loginResponse.getData().isHavePwd()) {
            ActivityStackManager.startActivity(MainActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("username", loginResponse.getData().getUsername());
            startActivityWithBundle(SetPasswordActivity.class, bundle);
        }
        ActivityStackManager.finishActivity(this);
    }

    /**
     * Handles clicks for all five ids. LoginActivity_ViewBinding attaches a listener to each one
     * and forwards it here.
     */
    @OnClick({R.id.tv_login, R.id.tv_xieyi, R.id.iv_checked, R.id.dialog_confirm, R.id.tv_xieyi_yinsi})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_login:
                // Login goes on only when the base class's isFastClick returns true. Otherwise the
                // tap is ignored.
                if (isFastClick()) {
                    // The account is checked before the password (et_code). Each check shows its
                    // own toast and returns before any request is made.
                    if (TextUtils.isEmpty(et_phone.getText().toString())) {
                        Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(et_code.getText().toString())) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Without agreement the dialog opens and the method returns. Confirming the
                    // dialog only sets agreed, so the user must tap login again to send the
                    // request.
                    if (!agreed){
                        final RadioDialog dialog = new RadioDialog(this);
                        dialog.setListener(new RadioDialog.RadioDialogListener(){
                            @Override
                            public void onCancel(){
                                dialog.dismiss();
                                agreed = false;
                            }

                            @Override
                            public void onConfirm(int position){
                                dialog.dismiss();
                                agreed = true;
                                ivChecked.setImageResource(R.mipmap.agree_true);
                            }

                            @Override
                            public void onActionTwo(){
                                Bundle bundle = new Bundle();
                                bundle.putString("url", ApiUrls.privacyPolicyUrl);
                                bundle.putString("type", "隐私政策");
                                startActivityWithBundle(H5Activity.class, bundle);

                            }

                            @Override
                            public void onActionOne(){
                                Bundle bundle = new Bundle();
                                bundle.putString("url", ApiUrls.userAgreementUrl);
                                bundle.putString("type", "用户协议");
                                startActivityWithBundle(H5Activity.class, bundle);
                            }
                        });
                        dialog.show();
                        return;
                    }


                    // JPush is started with debug mode on each time a login passes the checks,
                    // just before the request is built.
                    JPushInterface.setDebugMode(true);
                    JPushInterface.init(this);

                    doLogin();

                }
                break;
            case R.id.tv_xieyi:
                if (isFastClick()) {
                    bundle = new Bundle();
                    bundle.putString("url", ApiUrls.userAgreementUrl);
                    bundle.putString("type", "用户协议");
                    startActivityWithBundle(H5Activity.class, bundle);
                }
                break;
            case R.id.tv_xieyi_yinsi:
                if (isFastClick()) {
                    bundle = new Bundle();
                    bundle.putString("url", ApiUrls.privacyPolicyUrl);
                    bundle.putString("type", "隐私政策");
                    startActivityWithBundle(H5Activity.class, bundle);
                }
                break;
            // The checkbox flips agreed without the isFastClick check, and the icon always shows
            // the new value.
            case R.id.iv_checked:
                agreed = !agreed;
                ivChecked.setImageResource(agreed ? R.mipmap.agree_true : R.mipmap.agree_false);
                break;

            // Uses the same agreement gate as login. Once agreed, it starts JPush and SdkUtils and
            // then initSdks. This branch has no isFastClick check, so repeated taps run the setup
            // again.
            case R.id.dialog_confirm:
                if (!agreed) {
                    final RadioDialog dialog = new RadioDialog(this);
                    dialog.setListener(new RadioDialog.RadioDialogListener() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                            agreed = false;
                        }

                        @Override
                        public void onConfirm(int position) {
                            dialog.dismiss();
                            agreed = true;
                            ivChecked.setImageResource(R.mipmap.agree_true);
                        }

                        @Override
                        public void onActionTwo() {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", ApiUrls.privacyPolicyUrl);
                            bundle.putString("type", "隐私政策");
                            startActivityWithBundle(H5Activity.class, bundle);

                        }

                        @Override
                        public void onActionOne() {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", ApiUrls.userAgreementUrl);
                            bundle.putString("type", "用户协议");
                            startActivityWithBundle(H5Activity.class, bundle);
                        }
                    });
                    dialog.show();
                    return;
                }

                JPushInterface.setDebugMode(true);
                JPushInterface.init(this);
                SdkUtils.init(this);
                SdkUtils.start();
                initSdks();
                break;
        }
    }


    /**
     * Turns on UMeng logging and registers this activity with SdkInitializer on the calling
     * thread. It then runs SdkInitializer.init on a new thread without waiting for it to finish.
     */
    public final void initSdks() {

        // 打开开发日志

        UMConfigure.setLogEnabled(true);

        SdkInitializer.register(this);

        // 初始化SDK
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uses the application context rather than the activity for the background init.
                SdkInitializer.init(getApplicationContext());
            }
        }).start();
    }


    /**
     * EventBus delivers ResultHolder posts to this method on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessage(ResultHolder loginEvent) {
        String message = loginEvent.getMessage();
        // 这里总会抛出空指针异常
        throw null;
    }


    /**
     * Builds a map of account, password, the stored deviceToken (empty when never saved) and the
     * platform "Android", then posts it as JSON to accountLoginUrl.
     */
    public final void doLogin() {
        Map<String, Object> params = new HashMap<>();
        params.put("username", et_phone.getText().toString());
        params.put("password", et_code.getText().toString());
        params.put("deviceToken", PreferencesHelper.getInstance().getString("deviceToken", ""));
        params.put("platform", "Android");

        // If the stored "zhuxiao" value exactly equals the typed account, a "this account has been
        // cancelled" toast shows and no request is sent. An empty stored value skips the check.
        String zhuxiao = PreferencesHelper.getInstance().getString("zhuxiao", "");
        if (!TextUtils.isEmpty(zhuxiao)) {
            if (zhuxiao.equals(et_phone.getText().toString())){
                Toast.makeText(LoginActivity.this, "此账号已注销", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        Gson mJsonParser = new Gson();
        // Gson turns the map into one JSON object, and the key order follows HashMap iteration,
        // not insertion order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJsonParser.toJson(params));
        ApiClient aboutOkHttp = new ApiClient();
        aboutOkHttp.postBody(ApiUrls.accountLoginUrl, body, this);

    }



}
