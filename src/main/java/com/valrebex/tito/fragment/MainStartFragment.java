package com.valrebex.tito.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valrebex.tito.R;
import com.valrebex.tito.activity.MsgListActivity;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.core.BaseFragment;
import app.core.PreferencesHelper;
import app.ui.list.FragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The start tab: the friends circle (page 0) and the starry sky (page 1), switched by tv_friend
 * and tv_all, with the unread message count from notice/UnRead in newNum.
 */
public class MainStartFragment extends BaseFragment {
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.newNum)
    public TextView newNum;
    @BindView(R.id.tv_friend)
    public TextView tv_friend;
    @BindView(R.id.tv_all)
    public TextView tv_all;
    @BindView(R.id.tv_)
    public ImageView tv_;
    @BindView(R.id.vp_class)
    public ViewPager vp_class;

    public List<Fragment> fragments = new ArrayList<>();
    public FragmentPageAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_start;
    }

    @Override
    public void initView() {
        // iv only keeps the content below the status bar.
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.height = getStatusBarHeight();
        iv.setLayoutParams(params);

        fragments.add(new MainStartFriendFragment());
        fragments.add(new MainXingKongFragmentJoe());
        pagerAdapter = new FragmentPageAdapter(getChildFragmentManager(), fragments);
        vp_class.setAdapter(pagerAdapter);
        vp_class.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the message list, the messages there have been read.
        loadUnread();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Messages may have been read meanwhile, so the count is asked again each time the tab shows.
        if (!hidden) {
            loadUnread();
        }
    }

    public void doOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_friend:
                vp_class.setCurrentItem(0);
                break;
            case R.id.tv_all:
                vp_class.setCurrentItem(1);
                break;
            case R.id.tv_:
                if (!isNotFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("road", "0");
                bundle.putString("userId", PreferencesHelper.getInstance().getString("login_id", ""));
                startActivityWithBundle(getActivity(), MsgListActivity.class, bundle);
                break;
        }
    }

    public final void showTab(int position) {
        tv_friend.setTextColor(position == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        tv_all.setTextColor(position == 1 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
    }

    public final void loadUnread() {
        new ApiClient().postJson(ApiUrls.unReadUrl, this);
    }

    /**
     * The reply's data is the number of unread messages; 0 hides the badge.
     */
    @Override
    public void onSuccess(String result) {
        try {
            JsonObject response = new Gson().fromJson(result, JsonObject.class);
            int count = response.get("data").getAsInt();
            if (count > 0) {
                newNum.setText(count + "");
                newNum.setVisibility(View.VISIBLE);
            } else {
                newNum.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(String message) {
    }
}
