/*
 * Shows the user's orders as a paged, pull-to-refresh list. initView builds an OrderAdapter over
 * the items list, and initData requests the current page. loadOrders posts only page and pageSize
 * as JSON. The reply arrives in onSuccess, where page 1 replaces the items and later pages append,
 * or it arrives in onFailure. Refresh resets page to 1, load-more advances it, and both failure
 * paths give a load-more page back.
 */
package com.valrebex.tito.activity;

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
import com.valrebex.tito.response.DiaryShopBuyResponse;
import com.valrebex.tito.response.OrderResponse;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.core.ActivityStackManager;
import app.ui.list.OrderAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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

    public OrderAdapter adapter;
    /**
     * The adapter holds this same list, so replies change it in place and then call
     * notifyDataSetChanged.
     */
    public List<OrderResponse.ListDTO> items;

    public int page=1;
    public int pageSize=10;
    /**
     * onSuccess checks this to choose how to parse a reply; loadOrders leaves it unchanged.
     */
    public int requestType=0;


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
        loadOrders();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        tv_title.setText("我的订单");

        // No empty state is set up front; tv_empty and the list first change visibility when a
        // reply is parsed.
        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter=new OrderAdapter(this,items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Uses the current page value, which onRefresh and onLoadMore adjust before they call this.
     */
    public final void loadOrders() {
        avi.show();

        Map<String, String> param = new HashMap<>();
        param.put("page",""+page);
        param.put("pageSize",""+pageSize);

        Gson gson = new Gson();
        String strJson = gson.toJson(param);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, strJson);

        ApiClient api = new ApiClient();
        api.postBody(ApiUrls.orderListUrl, body, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        loadOrders();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page+=1;
        loadOrders();
    }

    @Override
    public void onSuccess(String str) {
        Log.e("sujd==========1",str);
        avi.hide();
        switch (requestType) {
            case 0: {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    Gson gson = new Gson();
                    OrderResponse model = gson.fromJson(str, OrderResponse.class);

                    // A reply without a list leaves the items the adapter shows.
                    if(page==1 && model.getList()!=null) items.clear();
                    items.addAll(model.getList());

                    // Emptiness follows the server's count rather than items.size(); a count of 0
                    // shows the empty text even if items still hold rows from earlier pages.
                    if(model.getCount()<1) {
                        tv_empty.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }

                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Example: load-more from page 2 sets page to 3; if that reply can't be
                    // processed, page returns to 2, so the next load-more retries 3.
                    if(page>1) page-=1;
                    Toast.makeText(this,"数据处理异常",Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                try {
                    Gson gson = new Gson();
                    DiaryShopBuyResponse model = gson.fromJson(str, DiaryShopBuyResponse.class);
                    Toast.makeText(OrderListActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this,"数据处理异常",Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * The loading states end and items are left as they are; a failed load-more gives its page
     * back.
     */
    @Override
    public void onFailure(String error) {
        avi.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(page>1) page-=1;
    }
}
