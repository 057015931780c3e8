/*
 * Base for the screens: onCreate sets the layout from getLayoutId, binds its views with
 * ButterKnife, then calls initView and initData, so a subclass's views exist before either runs
 * and its setup comes before its requests. It is also the ResponseCallback that subclasses hand to
 * their requests. It limits how fast clicks can come through a timestamp shared by every activity,
 * and it reads and writes the stored login data.
 */
package com.valrebex.tito.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrebex.tito.response.LoginResponse;

import app.callback.ResponseCallback;
import app.core.PreferencesHelper;

/**
 * Shows getLayoutId, binds its views, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements ResponseCallback {
    public Unbinder unbinder;

    public abstract void initData();
    public abstract void initView();
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it has just inflated.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields, so they must not be used after this.
        unbinder.unbind();
    }

    //记录上次点击的时间
    public static long lastClickTime;

    /**
     * True when the click may go ahead: 500 ms since the last one, as BaseFragment.isNotFastClick.
     */
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // lastClickTime is static, so taps on any screen count, and it is updated even when a tap
        // is refused: with no tap in the 500 ms before, taps at 0, 300 and 700 ms let only the
        // first through, since each gap is under 500 ms.
        boolean goAhead = currentTime - lastClickTime >= 500;
        lastClickTime = currentTime;
        return goAhead;
    }

    public void startActivityWithBundle(Class<?> aClass, Bundle bundle) {
        Intent intent = new Intent(this, aClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public boolean isLoggedIn() {
        // Any non-empty stored token counts as logged in; a missing key reads as "" and so counts
        // as logged out.
        return !TextUtils.isEmpty(PreferencesHelper.getInstance().getString("login_token", ""));
    }

    /**
     * Stores the user's data under the keys the other screens read.
     */
    public void saveLoginResponse(LoginResponse loginResponse) {
        LoginResponse.DataDTO data = loginResponse.getData();
        PreferencesHelper preferences = PreferencesHelper.getInstance();
        preferences.putString("login_token", data.getToken());
        preferences.putString("login_id", data.getId());
        preferences.putString("login_image", data.getHeadimgurl());
        preferences.putString("login_nick", data.getNickname());
        preferences.putString("login_name", data.getUsername());
        preferences.putString("login_sex", data.getSex());
        preferences.putString("login_age", data.getAge());
        preferences.putString("login_birthday", data.getBirthday());
        preferences.putString("login_signature", data.getSignature());
    }
}
