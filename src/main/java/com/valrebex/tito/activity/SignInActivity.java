/*
 * Runs the daily sign-in screen: it shows the coin balance and whether the user has signed in
 * today, lists goods in a three-column grid, and starts a WeChat payment for the chosen item.
 * Every request goes through ApiClient with typeCallback, and onSuccess switches on requestType to
 * handle the reply. Requests chain: the status reply triggers the goods list load, and a
 * successful sign-in triggers a new status load, so each sign-in refreshes both status and list.
 * Selection state lives in goodsList's select flags, selectedIndex and selectedGoodId, which the
 * item click handler and the list reply keep in step.
 */
package com.valrebex.tito.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.response.BuyBiResponse;
import com.valrebex.tito.response.GetAccountResponse;
import com.valrebex.tito.response.GoodsListResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wang.avi.AVLoadingIndicatorView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.ModeCallback;
import app.callback.ResponseCallback;
import app.core.ActivityStackManager;
import app.core.BaseResponse;
import app.ui.list.GoodsListAdapter;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到
 */
public class SignInActivity extends BaseActivity {

    @BindView(R.id.tv_QianDao_text)
    public TextView tv_QianDao_text;
    @BindView(R.id.tv_money_sign)
    public TextView tv_money_sign;
    @BindView(R.id.tv_sign)
    public TextView tv_sign;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.avi)
    public AVLoadingIndicatorView avi;

    /**
     * Set just before each request and read by onSuccess to pick a branch: 0 status, 1 sign-in, 3
     * goods list, 4 order. Each response sets it back to its own request's type (typeCallback).
     */
    public int requestType;
    /**
     * Backing list of the grid adapter. It is cleared and refilled in place and assigned only in
     * initView, so the adapter always sees the same object.
     */
    public List<GoodsListResponse.DataDTO> goodsList;
    public GoodsListAdapter goodsAdapter;
    /**
     * Id sent with a buy request. It stays null until a non-empty goods list has loaded.
     */
    public String selectedGoodId;
    /**
     * Position of the item whose select flag is set. The click handler uses it to clear the old
     * flag.
     */
    public int selectedIndex = 0;
    /**
     * Set only from the status reply. The sign-in tap reads it to block a second sign-in without
     * sending a request.
     */
    public boolean signedToday;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    public void initView() {
        // goodsList is created here because initData hands it to the adapter.
        goodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void initData() {
        goodsAdapter = new GoodsListAdapter(this, goodsList);
        recyclerView.setAdapter(goodsAdapter);
        // Loading the status also loads the goods list once the status reply arrives.
        loadSignInStatus();
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with item 0 selected, tapping position 2 clears item 0's flag and sets
                // item 2's. It then stores 2 in selectedIndex and item 2's id as the buy id, and
                // redraws the whole grid.
                selectedGoodId = goodsList.get(position).getId();
                //先把前一个位置还原成，非选中状态
                goodsList.get(selectedIndex).setSelect(false);
                goodsList.get(position).setSelect(true);
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    //加载是否签到
    public void loadSignInStatus() {
        // Posts an empty JSON object, {}, to signinCountUrl.
        requestType = 0;
        Map<String, Object> q = new HashMap();
        Gson jsonParser = new Gson();
        RequestBody requestBodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParser.toJson(q));
        new ApiClient().postBody(ApiUrls.signinCountUrl, requestBodys, typeCallback(0));
    }

    //加载充值列表
    public void loadGoodsList() {
        requestType = 3;
        // Uses postJson with the URL alone; no request body is built here.
        new ApiClient().postJson(ApiUrls.goodsAllUrl, typeCallback(3));
    }

    @OnClick({R.id.back_click, R.id.tv_sign, R.id.buyLayout, R.id.rechargeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                ActivityStackManager.finishActivity(this);
                break;
            case R.id.tv_sign:
                // When signedToday is set, the tap only shows a toast and sends nothing.
                if (signedToday) {
                    Toast.makeText(SignInActivity.this, "今天已经签过到了", Toast.LENGTH_SHORT).show();
                } else {
                    requestType = 1;
                    Map<String, Object> q = new HashMap();
                    Gson jsonParser = new Gson();
                    RequestBody requestBodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParser.toJson(q));
                    new ApiClient().postBody(ApiUrls.signinUrl, requestBodys, typeCallback(1));
                }
                break;
            case R.id.buyLayout:
                // Orders the selected item. A 200 reply carries the WeChat payment fields handled
                // in onSuccess case 4.
                requestType = 4;
                Map<String, Object> q = new HashMap();
                q.put("goodId", selectedGoodId);
                Gson jsonParser = new Gson();
                RequestBody requestBodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParser.toJson(q));
                new ApiClient().postBody(ApiUrls.tiOrderUrl, requestBodys, typeCallback(4));
                break;
            case R.id.rechargeLayout:
                // Opens H5Activity on the service agreement URL, with a recharge-agreement title.
                Bundle bundle=new Bundle();
                bundle.putString("url", ApiUrls.serviceAgreementUrl);
                bundle.putString("type","充值协议");
                startActivityWithBundle(H5Activity.class,bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String s) {
        // The loading indicator is hidden before any branch runs, whatever the reply.
        avi.hide();
        switch (requestType) {
            case 0://判断是否签到
                // The goods list request starts before this reply is parsed, so the list loads
                // even when parsing below fails.
                loadGoodsList();//请求列表
                try {
                    Gson jsonParser = new Gson();
                    GetAccountResponse getAccountResponse = jsonParser.fromJson(s, GetAccountResponse.class);
                    // The balance is shown as text; appending "" turns the count into a string.
                    tv_money_sign.setText(getAccountResponse.getData().getCountTi() + "");
                    getAccountResponse.getData().getCountTi();
                    // An isNotSignin of 0 means not yet signed in: the button reads sign in, shows
                    // white text on the common button, and taps are allowed. Any other value shows
                    // the already-signed state and blocks taps.
                    if (getAccountResponse.getData().getIsNotSignin() == 0) {
                        tv_sign.setText("签到");
                        tv_sign.setTextColor(getResources().getColor(R.color.white));
                        tv_sign.setBackgroundResource(R.drawable.common_btn);
                        signedToday=false;
                    } else {
                        tv_sign.setText("今天已经签过到了");
                        tv_sign.setTextColor(getResources().getColor(R.color.gray777));
                        tv_sign.setBackgroundResource(R.drawable.qian_btn);
                        signedToday=true;
                    }
                } catch (Exception e) {
                    // A parse failure is only logged; the button and balance keep their previous
                    // state.
                    Log.e("sujd==", e.getMessage());
                }
                break;
            case 1://签到接口返回
                try {
                    Gson jsonParser = new Gson();
                    BaseResponse tBaseResponse = jsonParser.fromJson(s, BaseResponse.class);
                    // On 200 the button switches to the signed state at once, and the status
                    // reload then sets signedToday and the balance from the server. Any other code
                    // leaves the screen as it was, with no message.
                    if (tBaseResponse.getCode() == 200) {
                        tv_sign.setText("今天已经签过到了");
                        tv_sign.setTextColor(getResources().getColor(R.color.gray777));
                        tv_sign.setBackgroundResource(R.drawable.qian_btn);
                        loadSignInStatus();
                    }
                } catch (Exception e) {
                    Toast.makeText(SignInActivity.this, "数据处理异常", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3://返回充值金额
                try {
                    Gson jsonParser = new Gson();
                    GoodsListResponse goodsListResponse = jsonParser.fromJson(s, GoodsListResponse.class);
                    // The list is cleared even when the code isn't 200 or the data list is empty,
                    // leaving it empty.
                    goodsList.clear();
                    if (goodsListResponse.getCode() == 200 && !goodsListResponse.getData().isEmpty()) {

                        // The first item becomes the default selection: its id is the buy id, and
                        // selectedIndex returns to 0 to match the flag set in the loop.
                        selectedGoodId=goodsListResponse.getData().get(0).getId();
                        selectedIndex = 0;

                        for (int i = 0; i < goodsListResponse.getData().size(); i++) {
                            goodsList.add(goodsListResponse.getData().get(i));
                            // This sets item 0's flag on every pass. Example: three items arrive,
                            // all three are copied, and item 0 ends up selected.
                            goodsList.get(0).setSelect(true);
                        }
                        // The sign-in reward text uses the first item's coin count.
                        tv_QianDao_text.setText("每天签到得" + goodsListResponse.getData().get(0).getTiNum() + "个T币，T币可以用来消费购买日记本消费哦！");
                    }
                    goodsAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Toast.makeText(SignInActivity.this, "数据处理异常", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                try {
                    Gson jsonParser = new Gson();
                    BuyBiResponse buyBiResponse = jsonParser.fromJson(s, BuyBiResponse.class);
                    // Only a 200 reply builds a payment request; any other code ends with no
                    // message.
                    if (buyBiResponse.getCode() == 200) {
                        // The app id from the reply is used to create the WeChat API object, to
                        // register it, and again in the PayReq.
                        IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, buyBiResponse.getData().getAppid());//将应用的appId注册到微信
                        mWxApi.registerApp(buyBiResponse.getData().getAppid());
                        PayReq req = new PayReq();
                        req.appId =buyBiResponse.getData().getAppid();
                        req.partnerId =buyBiResponse.getData().getPartnerid();//商户号
                        req.prepayId =buyBiResponse.getData().getPrepayid();//预支付交易会话ID
                        req.packageValue =buyBiResponse.getData().getPackageX();
                        req.nonceStr =buyBiResponse.getData().getNoncestr();
                        req.timeStamp =buyBiResponse.getData().getTimestamp();
                        req.sign =buyBiResponse.getData().getSign();
                        mWxApi.sendReq(req);
                    }
                } catch (Exception e) {
                    Toast.makeText(SignInActivity.this, "数据处理异常", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFailure(String s) {
        // On failure only avi.hide() runs. No message is shown.
        avi.hide();
    }

    /** Hands a response to onSuccess or onFailure under the type of the request it answers. */
    public final ResponseCallback typeCallback(final int type) {
        // type is captured per call, so each returned callback restores its own value. For
        // example, the status callback restores 0 even after loadGoodsList has set 3.
        return new ModeCallback(() -> requestType = type, this);
    }
}
