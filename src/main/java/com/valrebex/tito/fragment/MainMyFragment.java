package com.valrebex.tito.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.common.callback.UserInfoUpdateEvent;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valrebex.tito.R;
import com.valrebex.tito.activity.AboutActivity;
import com.valrebex.tito.activity.EditPersonMessageActivity;
import com.valrebex.tito.activity.FeedbackActivity;
import com.valrebex.tito.activity.FollowFanActivity;
import com.valrebex.tito.activity.OrderListActivity;
import com.valrebex.tito.activity.SignInActivity;
import com.valrebex.tito.activity.WriteLetterListActivity;
import com.valrebex.tito.response.OtherPersonResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.core.BaseFragment;
import app.core.PreferencesHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The my tab: my avatar, nick, id and counters from user/personalInformation/{login_id}, and the
 * entries to my profile editor, sign-in, letters, orders, feedback, about and my follows, fans and
 * visitors. It reloads after a UserInfoUpdateEvent.
 */
public class MainMyFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    public CircleImageView iv_head;
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.tv_id)
    public TextView tv_id;
    @BindView(R.id.tv_see_fallow)
    public TextView tv_see_fallow;
    @BindView(R.id.tv_see_fan)
    public TextView tv_see_fan;
    @BindView(R.id.tv_see_me)
    public TextView tv_see_me;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_my;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        loadUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public final void loadUserInfo() {
        new ApiClient().postJson(ApiUrls.personalInformationUrl
                + PreferencesHelper.getInstance().getString("login_id", ""), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoUpdateEvent event) {
        loadUserInfo();
    }

    @Override
    public void onSuccess(String result) {
        try {
            OtherPersonResponse response = new Gson().fromJson(result, OtherPersonResponse.class);
            Glide.with(this).load(response.getData().getUser().getHeadimgurl()).into(iv_head);
            tv_nick.setText(response.getData().getUser().getNickname());
            tv_id.setText("TiTo号：" + response.getData().getUser().getUsername());
            tv_see_fallow.setText(response.getData().getUser().getCountAttention() + " 关注");
            tv_see_fan.setText(response.getData().getUser().getCountFans() + " 粉丝");
            tv_see_me.setText(response.getData().getUser().getCountLook() + " 看过我");
            // Login carries no city: the profile screens and the editor read it from here.
            PreferencesHelper.getInstance().putString("login_city_address", response.getData().getUser().getAddress());
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(String message) {
    }

    public void onViewClicked(View view) {
        if (!isNotFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_see_fallow:
                openFollowFan("0");
                break;
            case R.id.tv_see_fan:
                openFollowFan("1");
                break;
            case R.id.tv_see_me:
                openFollowFan("2");
                break;
            case R.id.tv_edit:
                startActivity(getActivity(), EditPersonMessageActivity.class);
                break;
            case R.id.tv_sign_in:
                startActivity(getActivity(), SignInActivity.class);
                break;
            case R.id.tv_letter:
                startActivity(getActivity(), WriteLetterListActivity.class);
                break;
            case R.id.tv_order:
                startActivity(getActivity(), OrderListActivity.class);
                break;
            case R.id.tv_feedback:
                startActivity(getActivity(), FeedbackActivity.class);
                break;
            case R.id.tv_about:
                startActivity(getActivity(), AboutActivity.class);
                break;
        }
    }

    /**
     * road 0 lists my follows, 1 my fans, 2 who looked at me.
     */
    public final void openFollowFan(String road) {
        Bundle bundle = new Bundle();
        bundle.putString("road", road);
        bundle.putString("userId", PreferencesHelper.getInstance().getString("login_id", ""));
        startActivityWithBundle(getActivity(), FollowFanActivity.class, bundle);
    }
}
