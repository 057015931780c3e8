/*
 * Shows one of three paged user lists, chosen by the intent's road extra: "0" the followed users,
 * "1" the followers, "2" those who viewed the profile, each fetched from its own URL. initView
 * reads the extras, sets the title and attaches the adapter over the shared items list. loadData
 * then posts page, pageSize and a user id with this activity as the callback, and onSuccess merges
 * the reply into items. Pull-to-refresh resets page to 1 and load-more advances it; failures step
 * the page back down.
 */
package com.valrebex.tito.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.response.DiaryShopBuyResponse;
import com.valrebex.tito.response.FollowFanResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.core.ActivityStackManager;
import app.core.PreferencesHelper;
import app.ui.list.FollowFanAdapter;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowFanActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.title)
    public LinearLayout title;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.avi)
    public AVLoadingIndicatorView avi;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    /**
     * 1-based page number sent with each request. onRefresh resets it to 1, and onLoadMore adds
     * one before loading.
     */
    public int page = 1;
    /**
     * Selects both the list and the title: "0", "1" or "2". It is set from the intent in initView,
     * so it is null before that runs.
     */
    public String road;
    public int pageSize = 10;
    public FollowFanAdapter adapter;
    /**
     * Shared with the adapter by reference, so rows are changed in place and then followed by
     * notifyDataSetChanged rather than replaced with a new list.
     */
    public List<FollowFanResponse.ListDTO> items;
    /**
     * loadData sets this to 0 before each list request, which makes onSuccess parse the reply as a
     * FollowFanResponse page.
     */
    public int requestType;
    /**
     * The profile whose lists are shown. An empty value means the logged-in user, whose id is read
     * from the login_id preference instead.
     */
    public String userId = "";


    @Override
    public void initData() {
        loadData();
    }

    /**
     * Reads road and userId, which initView sets, so it must run after initView. For example, with
     * userId empty and page 2 the body carries page "2", pageSize "10" and the stored login_id. A
     * road other than "0", "1" or "2" sends no request and leaves the spinner showing.
     */
    public final void loadData() {
        requestType = 0;
        avi.show();
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        if (!TextUtils.isEmpty(userId)) {
            //查看当前用户
            params.put("id", userId + "");
        } else {
            //查看登录
            params.put("id", PreferencesHelper.getInstance().getString("login_id", ""));
        }
        Gson jsonParser = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonParser.toJson(params));
        ApiClient api = new ApiClient();
        if (road.equals("0")) {
            api.postBody(ApiUrls.myFollowsUrl, requestBody, FollowFanActivity.this);
        } else if (road.equals("1")) {
            api.postBody(ApiUrls.myFansUrl, requestBody, FollowFanActivity.this);
        } else if (road.equals("2")) {
            api.postBody(ApiUrls.lookedMeUrl, requestBody, FollowFanActivity.this);
        }
    }

    @Override
    public void initView() {
        road = getIntent().getExtras().getString("road");
        userId = getIntent().getExtras().getString("userId", "");
        if (road.equals("0")) {
            tv_title.setText("我的关注");
        } else if (road.equals("1")) {
            tv_title.setText("我的粉丝");
        } else if (road.equals("2")) {
            tv_title.setText("谁看了我");
        }
        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(FollowFanActivity.this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new FollowFanAdapter(FollowFanActivity.this, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped person's profile only when isFastClick() returns true. Follow
                // rows supply getFriendId, while fan and viewer rows supply getUserId, and either
                // is passed as userId to PersonActivity.
                if (isFastClick()) {
                    Bundle bundle = new Bundle();
                    if (road.equals("0")) {
                        String userId = items.get(position).getFriendId();
                        bundle.putString("userId", userId);
                    } else if (road.equals("1") || road.equals("2")) {
                        String userId = items.get(position).getUserId();
                        bundle.putString("userId", userId);
                    }
                    startActivityWithBundle(PersonActivity.class, bundle);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_fan;
    }




    @Override
    public void onSuccess(String response) {
        Log.e("appdev==========1", response);
        avi.hide();
        if (requestType == 0) {
            // Both the refresh and load-more indicators are finished, whichever one started the
            // request, and before parsing, so they stop even when parsing fails.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            try {
                Gson parser = new Gson();
                FollowFanResponse parsedInfo = parser.fromJson(response,
                        FollowFanResponse.class);
                // Page 1 clears the list first, so a refresh replaces rows instead of duplicating
                // them. A reply without a list leaves the rows the adapter shows.
                if (page == 1 && parsedInfo.getList() != null) {
                    items.clear();
                }
                items.addAll(parsedInfo.getList());
                // Emptiness follows the reply's count field, not the size of items. A count of 0
                // hides the list and shows tv_empty even if earlier rows remain in items.
                if (parsedInfo.getCount() < 1) {
                    tv_empty.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                // A reply that fails to parse is treated like a network failure for paging: page 3
                // drops back to 2, so the next load-more asks for page 3 again.
                if (page > 1) page = page - 1;
                Toast.makeText(FollowFanActivity.this, "数据处理异常", Toast.LENGTH_SHORT).show();
            }
        } else if (requestType == 1) {
            try {
                Gson parser = new Gson();
                DiaryShopBuyResponse parsedInfo = parser.fromJson(response,
                        DiaryShopBuyResponse.class);
                Toast.makeText(FollowFanActivity.this, parsedInfo.getMsg(), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(FollowFanActivity.this, "数据处理异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The list is left unchanged on failure, and a failed load-more gives its page back.
     */
    @Override
    public void onFailure(String errorMsg) {
        avi.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) page = page - 1;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advancing before the request means a failed request has to undo it, which the failure
        // paths do.
        page = page + 1;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from the first page, and the page-1 branch of onSuccess then replaces
        // the rows.
        page = 1;
        loadData();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            ActivityStackManager.finishActivity(FollowFanActivity.this);
        }
    }
}
