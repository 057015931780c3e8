/*
 * Shows the user's letters as a paged list. onResume and pull-to-refresh reset page to 1, and
 * load-more increments it. loadLetters then posts page, pageSize and the id stored under login_id
 * as JSON, passing the activity itself as the callback. onSuccess parses the reply, clears the
 * list on page 1 or appends on later pages, and switches between tv_empty and the refresh layout.
 * onFailure and parse errors step page back. Tapping a row hands that letter to
 * LetterDetailActivity as a Serializable extra.
 */
package com.valrebex.tito.activity;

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

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.response.writeLetterListResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.core.ActivityStackManager;
import app.core.PreferencesHelper;
import app.ui.list.LetterListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteLetterListActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    @BindView(R.id.avi)
    public AVLoadingIndicatorView avi;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.title)
    public LinearLayout title;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    public LetterListAdapter adapter;
    /**
     * The adapter is built on this list, and the list is only ever changed in place (clear,
     * addAll) followed by notifyDataSetChanged, so both keep seeing the same rows.
     */
    public List<writeLetterListResponse.ListDTO> letters;
    /**
     * This is a 1-based page number, sent with every request. onSuccess also reads it to decide
     * whether the reply replaces the list (page 1) or is appended.
     */
    public int page = 1;
    public int pageSize = 10;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_list_letter;
    }

    @Override
    public void initView() {
        tv_title.setText("我的信件");
        // The list has to exist before the adapter below is constructed on it.
        letters = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new LetterListAdapter(this, letters);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen opens only when isFastClick returns true.
                if (isFastClick()) {
                    Bundle bundle = new Bundle();
                    // The cast relies on the row object being Serializable, and the object is
                    // stored under the key "item".
                    bundle.putSerializable("item", (Serializable) letters.get(position));
                    startActivityWithBundle(LetterDetailActivity.class, bundle);
                }

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, from page 1.
        page = 1;
        loadLetters();
    }

    /**
     * Shows the spinner, then sends page and pageSize as strings (e.g. "2" and "10") with userId.
     * The reply comes back through onSuccess or onFailure of this activity, and both hide the
     * spinner again.
     */
    public final void loadLetters() {
        avi.show();
        Map map = new HashMap();
        map.put("page", page+"");
        map.put("pageSize", pageSize+"");
        // If no login_id is stored, userId is sent empty and nothing fails on this side.
        map.put("userId", PreferencesHelper.getInstance().getString("login_id", ""));
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        new ApiClient().postBody(ApiUrls.letterListUrl, body, this);
    }


    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                ActivityStackManager.finishActivity(this);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page is incremented before the request. A failure or parse error takes it back, e.g. a
        // failed page 3 leaves page at 2.
        page += 1;
        loadLetters();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadLetters();
    }

    @Override
    public void onSuccess(String data) {
        Log.e("sujd==========1", data);
        // Both finish calls run on every reply, because the callback cannot tell whether a refresh
        // or a load-more started the request.
        avi.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        try {
            Gson gson = new Gson();
            writeLetterListResponse response;
            response = gson.fromJson(data, writeLetterListResponse.class);
            // With pageSize 10, page 1 shows 10 rows and page 2 adds its rows after them.
            // A reply without a list leaves the letters the adapter shows.
            if(page==1 && response.getList()!=null){
                letters.clear();
            }
            // A null list throws inside addAll, which lands in the catch below.
            letters.addAll(response.getList());
            // A total of zero rows hides the refresh layout and shows tv_empty instead.
            if(letters.size()==0){
                tv_empty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }else{
                tv_empty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // A parse failure rolls back a load-more page exactly as onFailure does.
            if (page > 1) page -= 1;
            Toast.makeText(this, "数据处理异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed load-more gives its page back, so the next one asks for it again.
     */
    @Override
    public void onFailure(String error) {
        avi.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 is never decremented, so a failed refresh keeps page at 1.
        if (page > 1) page -= 1;
    }
}
