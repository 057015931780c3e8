/*
 * Shows the logged-in user's letters as a paged list, ten per page, that grows with load-more and
 * resets on refresh. onResume, onRefresh and onLoadMore set pageIndex and then call
 * loadLetterList, and the server's reply comes back through onSuccess or onFailure on this
 * fragment. onSuccess replaces letterList on page 1 and appends to it on later pages, then tells
 * the adapter. letterList and adapter are created in initView and are used by onSuccess, so
 * initView has to run before any reply arrives. Tapping a row opens the letter's detail screen,
 * and tapping its avatar opens the writer's profile and posts a visit record.
 */
package com.valrebex.tito.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrebex.tito.R;
import com.valrebex.tito.activity.LetterDetailActivity;
import com.valrebex.tito.activity.PersonActivity;
import com.valrebex.tito.response.writeLetterListResponse;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import app.ad.AdManager;
import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.ResponseCallback;
import app.common.ScreenUtils;
import app.core.BaseFragment;
import app.core.PreferencesHelper;
import app.ui.list.LetterListAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tab listing the user's letters ten per page, with pull-to-refresh and load-more. Every letter
 * list request made here reports back to this fragment's onSuccess and onFailure.
 */
public class MainMessageFragmentJoe extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mExpressContainer)
    FrameLayout mExpressContainer;
    /**
     * Rows shown by the adapter. It is handed to the adapter in initView and after that is only
     * changed in place, with the adapter notified after each change.
     */
    private List<writeLetterListResponse.ListDTO> letterList;
    private LetterListAdapter adapter;
    /**
     * 1-based page number sent as "page". onRefresh and onResume reset it to 1, and onLoadMore
     * raises it before requesting.
     */
    private int pageIndex = 1;
    /**
     * Page length sent as "pageSize".
     */
    private int pageSize = 10;

    /**
     * Sends pageId and arguedUserId as a JSON body to addSeeUrl. Both callbacks are empty, so the
     * reply is ignored and nothing on screen changes.
     */
    private void postArgueRequest(String id, String arguedUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("pageId", id);
        params.put("arguedUserId", arguedUserId);
        Gson parser = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                parser.toJson(params));
        ApiClient client = new ApiClient();
        client.postBody(ApiUrls.addSeeUrl, requestBody, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }


    /**
     * Shows the spinner and posts page, pageSize and the stored login_id as JSON strings, for
     * example page "2" and pageSize "10". If no id is stored, userId is sent as an empty string.
     * Passing this fragment as the callback routes the reply to onSuccess or onFailure.
     */
    private void loadLetterList() {
        avi.show();
        Map<String, String> params = new HashMap<>();
        params.put("page", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("userId", PreferencesHelper.getInstance().getString("login_id", ""));
        Gson parser = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                parser.toJson(params));
        ApiClient client = new ApiClient();
        client.postBody(ApiUrls.letterListUrl, requestBody, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request, so a failure can step it back in onFailure.
        pageIndex++;
        loadLetterList();
    }

    @Override
    public void onFailure(String error) {
        avi.hide();
        // A failed later page is not counted, so the next load-more asks for it again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadLetterList();
    }

    @Override
    public void onSuccess(String responseBody) {
        Log.e("sujd==========1", responseBody);
        avi.hide();
        // Both indicators are finished whichever gesture started the request, so only the active
        // one is affected.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        try {
        Gson parser = new Gson();
        writeLetterListResponse response = parser.fromJson(responseBody, writeLetterListResponse.class);
        // With rows A and B showing, a refresh that returns C leaves just C. A page 2 that then
        // returns D gives C and D.
        if (pageIndex == 1) {
            letterList.clear();
        }
        letterList.addAll(response.getList());
        // The check is on the accumulated list, so only an empty result on page 1 shows the empty
        // text. An empty later page keeps the rows already shown.
        if (letterList.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        }
        catch (Exception e){

            // Any failure while parsing or updating the list ends up here. The list may already be
            // cleared, so the adapter is told before the toast.
            adapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), "数据处理异常", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads on every return to the screen, from page 1.
        pageIndex = 1;
        loadLetterList();
    }

    @Override
    public void initData() {

        Log.e("sujd==========1", "========00000");
        AdManager.getInstance().showExpressAd(getActivity(), mExpressContainer, "YOUR_EXPRESS_AD_CODE_ID",(int) ScreenUtils.getScreenWidth(getActivity()));

    }

    @Override
    public void initView() {
        // Makes the iv spacer as tall as the status bar. The cast needs iv's parent to be a
        // LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        iv.setLayoutParams(layoutParams);
        iv_back.setVisibility(View.GONE);

        tv_title.setText("我的信件");
        // Created before the adapter because the adapter is given this list.
        letterList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new LetterListAdapter(getActivity(), letterList);
        // A row tap passes the tapped letter to LetterDetailActivity under the key "item". The
        // cast needs ListDTO to be Serializable at run time.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // 检测是否多次点击
                if (isNotFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", (Serializable) letterList.get(position));
                    startActivityWithBundle(getActivity(), LetterDetailActivity.class, bundle);
                }


            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes letterList directly, which relies on the adapter showing
                // rows in the same order as letterList.
                writeLetterListResponse.ListDTO listDTO = letterList.get(position);
                switch (view.getId()) {
                    case R.id.civ_avatar_icon:

                        if (isNotFastClick()) {
                            Bundle bundle = new Bundle();
                            // The writer id goes to the profile screen as a string under "userId".
                            bundle.putString("userId", String.valueOf(listDTO.getWriterUserId()));

                            Intent intent = new Intent(getActivity(), PersonActivity.class);
                            intent.putExtras(bundle);
                            startActivityWithBundle(getActivity(), PersonActivity.class, bundle);

                            // After the profile screen opens, the letter id and writer id are
                            // posted as a visit record.
                            postArgueRequest(listDTO.getId(), String.valueOf(listDTO.getWriterUserId()));
                        }
                        break;
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        // layout resource of the letter list screen
        return R.layout.fragment_message_joe;
    }
}
