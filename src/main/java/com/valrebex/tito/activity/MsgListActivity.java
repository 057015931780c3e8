/*
 * Shows the signed-in user's message list as a paged, pull-to-refresh list. initView builds the
 * adapter over the shared items list and wires up row and avatar clicks, and initData requests the
 * current page. loadMessages posts page, pageSize and the stored login_id as JSON, and results
 * come back through onSuccess or onFailure on this activity. Page 1 replaces the items, while
 * later pages append to them. Pull-to-refresh resets page to 1 and load-more advances it; both
 * failure paths step a load-more page back, so the same page is asked for again.
 */
package com.valrebex.tito.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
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
import com.valrebex.tito.response.DiarySkyResponse;
import com.valrebex.tito.response.FollowFan1Response;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.core.ActivityStackManager;
import app.core.PreferencesHelper;
import app.ui.list.FollowFanCommentAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.title)
    public LinearLayout title;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;
    @BindView(R.id.avi)
    public AVLoadingIndicatorView avi;

    /**
     * The adapter is given the same items list, so onSuccess changes that list in place and then
     * notifies the adapter instead of replacing it.
     */
    public FollowFanCommentAdapter adapter;
    public List<FollowFan1Response.ListDTO> items;

    /**
     * A 1-based page number sent with every request. Example: at page 2, load-more sets it to 3;
     * if that reply fails or can't be parsed, it drops back to 2, so the next load-more asks for 3
     * again.
     */
    public int page=1;
    public int pageSize=10;
    public int requestType=0;// selects how onSuccess parses the response


    @OnClick(value={
            R.id.iv_back2
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back2: {
                ActivityStackManager.finishActivity(this);
                break;
            }
        }
    }

    @Override
    public void initData() {
        loadMessages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initView() {
        String road=getIntent().getExtras().getString("road");
        String userId=getIntent().getExtras().getString("userId","");

        tv_title.setText("消息列表");

        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The screen starts with the empty text shown and the list hidden; this changes only when
        // a parsed reply leaves items non-empty.
        tv_empty.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        adapter=new FollowFanCommentAdapter(this,items);
        recyclerView.setAdapter(adapter);

        // Tapping a row copies the message's content image, page owner and page id into a new
        // DiarySkyResponse.ListDTO. It then opens DetailActivity with that object as the
        // serializable "item" extra, plus road "2", using a scene transition.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("=======点击了消息列表","==1");
                DiarySkyResponse.ListDTO item=new DiarySkyResponse.ListDTO();
                item.setContent(items.get(position).getContentImg());
                item.setUserId(items.get(position).getDiaryPageUerId());
                item.setHeadimgurl(items.get(position).getDiaryPageUerHeadUrl());
                item.setId(""+items.get(position).getDiaryPageId());

                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                bundle.putString("road","2");
                Intent it2 = new Intent(MsgListActivity.this, DetailActivity.class);
                it2.putExtras(bundle);
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MsgListActivity.this);
                startActivity(it2, options.toBundle());
            }
        });

        // Only the avatar child view is handled here; it opens PersonActivity with the reviewer's
        // user id passed as a String extra.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FollowFan1Response.ListDTO item=items.get(position);
                if(view.getId()==R.id.civ_avatar_icon) {
                    // 查看评论人的首页
                    if(!isFastClick()) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("userId",String.valueOf(item.getReviewerUserId()));
                    Intent it2 = new Intent(MsgListActivity.this, PersonActivity.class);
                    it2.putExtras(bundle);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MsgListActivity.this);
                    startActivity(it2, options.toBundle());
                }
            }
        });

    }

    /**
     * Sends whatever page currently holds, so callers must set page first; requestType is reset to
     * 0 so that onSuccess parses the reply as a message page.
     */
    public final void loadMessages() {
        requestType=0;
        avi.show();

        Map<String, String> param = new HashMap<>();
        param.put("page",""+page);
        param.put("pageSize",""+pageSize);
        // If no login_id is stored, an empty string is sent as the id.
        param.put("id", PreferencesHelper.getInstance().getString("login_id",""));

        Gson gson = new Gson();
        String strJson = gson.toJson(param);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, strJson);

        ApiClient api = new ApiClient();
        api.postBody(ApiUrls.msgListUrl, body, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        loadMessages();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page+=1;
        loadMessages();
    }

    @Override
    public void onSuccess(String str) {
        Log.e("sujd==========1",str);
        avi.hide();
        // Case 0 handles message pages; case 1 only parses a DiaryShopBuyResponse and toasts its
        // message.
        switch (requestType) {
            case 0: {
                // One onSuccess serves the first load, refresh and load-more alike, so both
                // finishing calls are made whichever of them started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    Gson gson = new Gson();
                    FollowFan1Response model = gson.fromJson(str, FollowFan1Response.class);

                    // A null model or list throws inside this try and ends in the toast below,
                    // with the items the adapter shows left as they are.
                    if(page==1 && model.getList()!=null) items.clear();
                    items.addAll(model.getList());

                    // Emptiness is judged from the accumulated items, so an empty later page
                    // leaves an already filled list visible.
                    if(items.size()==0) {
                        tv_empty.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }

                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A page that couldn't be processed is given back, so the next load-more
                    // requests it again; page 1 stays at 1.
                    if(page>1) page-=1;
                    Toast.makeText(this,"数据处理异常",Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                try {
                    Gson gson = new Gson();
                    DiaryShopBuyResponse model = gson.fromJson(str, DiaryShopBuyResponse.class);
                    Toast.makeText(MsgListActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this,"数据处理异常",Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * No toast is shown and items stay as they are; the loading states are ended and a failed
     * load-more gives its page back.
     */
    @Override
    public void onFailure(String error) {
        avi.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(page>1) page-=1;
    }
}
