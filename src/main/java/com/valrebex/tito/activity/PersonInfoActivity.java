/*
 * Shows the logged-in user's own profile, read entirely from preferences, and sends every editable
 * row to EditPersonMessageActivity. initData fills the views and runs again in onRestart, so
 * coming back from the editor shows what was stored. When a LoginResponse reply arrives through
 * the activity's callback, onSuccess saves it. It then writes the avatar and background URLs from
 * the reply, and the other fields from the views, into preferences, and posts a
 * UserInfoUpdateEvent.
 */
package com.valrebex.tito.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.response.LoginResponse;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import com.app.common.callback.UserInfoUpdateEvent;
import app.core.ActivityStackManager;
import app.core.PreferencesHelper;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.iv_head_circle)
    public CircleImageView iv_head_circle;

    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.tv_user_id)
    public TextView tv_user_id;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_birth)
    public TextView tv_birth;
    @BindView(R.id.tv_signature)
    public TextView tv_signature;
    @BindView(R.id.tv_city)
    public TextView tv_city;

    /**
     * Any failed request shows the same short message.
     */
    @Override
    public void onFailure(String error) {
        Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A non-200 code does nothing, and a parse error shows a message.
            LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);
            if (loginResponse.getCode() == 200) {
                saveLoginResponse(loginResponse);

                // These two values come from the server reply; the ones below are copied from what
                // the views show right now.
                PreferencesHelper.getInstance().putString("homeBackground", loginResponse.getData().getHomeBackground());
                PreferencesHelper.getInstance().putString("login_image", loginResponse.getData().getHeadimgurl());
                PreferencesHelper.getInstance().putString("login_nick", tv_nick.getText().toString());
                // Stores the code initData reads: "1" for "男", "2" for any other text.
                PreferencesHelper.getInstance().putString("login_sex",
                        tv_sex.getText().toString().equals("男") ? "1" : "2");
                PreferencesHelper.getInstance().putString("login_birthday",
                        tv_birth.getText().toString());
                PreferencesHelper.getInstance().putString("login_signature",
                        tv_signature.getText().toString());
                PreferencesHelper.getInstance().putString("login_city_address",
                        tv_city.getText().toString());

                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();

                // Posted only after a 200 reply, once the preferences are written.
                EventBus.getDefault().post(new UserInfoUpdateEvent());
            }
        } catch (Exception e) {
            Toast.makeText(this, "数据解析错误", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    /**
     * Nothing happens here; initData fills the views.
     */
    @Override
    public void initView() {
    }

    @OnClick({R.id.back_click, R.id.img_click_layout, R.id.nick_click_layout, R.id.sex_click_layout, R.id.birth_click_layout, R.id.signature_click_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                ActivityStackManager.finishActivity(this);
                break;
            case R.id.img_click_layout:
            case R.id.nick_click_layout:
            case R.id.sex_click_layout:
            case R.id.birth_click_layout:
            // All five rows open the same editor.
            case R.id.signature_click_layout:
                startActivity(new Intent(this, EditPersonMessageActivity.class));
                break;
        }
    }

    /**
     * Back from the editor: shows what it stored.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public void initData() {
        Glide.with(this).load(PreferencesHelper.getInstance().getString("login_image", ""))
                .into(iv_head_circle);

        tv_nick.setText(PreferencesHelper.getInstance().getString("login_nick", ""));
        // Shows the stored login id, or nothing when none is stored.
        tv_user_id.setText(PreferencesHelper.getInstance().getString("login_id", ""));
        // Only a stored "1" shows "男"; "2", any other value and the empty default all show "女".
        tv_sex.setText(PreferencesHelper.getInstance().getString("login_sex", "")
                    .equals("1") ?
                    "男" :
                    "女");

        Log.d("-------", "setData: " + PreferencesHelper.getInstance().getString("login_sex",
                ""));

        tv_birth.setText(PreferencesHelper.getInstance().getString("login_birthday", ""));
        tv_signature.setText(PreferencesHelper.getInstance().getString("login_signature",
                ""));
        tv_city.setText(PreferencesHelper.getInstance().getString("login_city_address", ""));
    }

}
