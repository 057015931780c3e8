/*
 * Shows a vertical, page-by-page feed of public diary posts inside a pull-to-refresh layout. A
 * pull down or a SkyRefreshEvent asks for page 1 and replaces the list; a load more asks for the
 * next page and appends to it. Taps come back from the adapter through onValueChanged. Depending
 * on the view tapped, they open a post, open a user page after reporting a view, or change a like.
 * A like changes the shown count at once and then sends the request. Every request sets the shared
 * requestMode, and replyOf sets it back to the right mode before onSuccess reads the reply.
 */
package com.valrebex.tito.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.valrebex.tito.R;
import com.valrebex.tito.activity.DetailActivity;
import com.valrebex.tito.activity.PersonActivity;
import com.valrebex.tito.response.DiarySkyResponse;
import com.valrebex.tito.view.SpeedRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.yc.pagerlib.recycler.PagerLayoutManager;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.ModeCallback;
import app.callback.ResponseCallback;
import app.callback.SkyRefreshEvent;
import app.callback.ValueChangeListener;
import app.core.BaseFragment;
import app.ui.list.DiarySkyFeedAdapter;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainXingKongFragmentJoe extends BaseFragment implements OnRefreshLoadMoreListener, ValueChangeListener
{
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public SpeedRecyclerView recyclerView;
    @BindView(R.id.iv_blur)
    public ImageView mBlurView;
    @BindView(R.id.avi)
    public AVLoadingIndicatorView avi;

    public int currentPage = 1;
    public int pageSize = 10;
    public DiarySkyFeedAdapter adapter;
    public List<DiarySkyResponse.ListDTO> items;
    /**
     * True when the reply should replace items (initData, onRefresh) and false when it should be
     * appended (onLoadMore).
     */
    public Boolean refreshFlag = true;
    public int requestMode;//请求模式  0 列表  1 点赞  4 点击埋点

    /**
     * Read from the tapped page in likePost, where it decides between adding and cancelling the
     * like.
     */
    public int likeState;  // 1是已点赞  0 未点赞

    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        // The page number advances before the request, and onFailure moves it back if the load
        // more fails.
        currentPage++;
        refreshFlag = false;
        requestPage();
    }

    @Override
    public void onFailure(String errorMsg)
    {
        // Both the refresh and the load more are finished, since this does not know which one was
        // running.
        avi.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load more leaves its page to be asked again by the next one.
        if (requestMode == 0 && !refreshFlag) currentPage--;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        currentPage = 1;
        refreshFlag = true;
        requestPage();
    }

    @Override
    public void onSuccess(String response)
    {
        avi.hide();
        // requestMode holds the mode of the request this response answers (see replyOf) and
        // decides how it is read.
        switch (requestMode)
        {
            case 0 ://星空列表
                try
                {
                    DiarySkyResponse skyResponse = new Gson().fromJson(response, DiarySkyResponse.class);

                    // An empty data list leaves items unchanged, ends the refresh or load more as a
                    // failure does and says there is no more.
                    if (skyResponse.getData().size() > 0)
                    {
                        if (refreshFlag)
                        {
                            items.clear();
                            items.addAll(skyResponse.getData());
                            refreshLayout.finishRefresh();
                        } else
                        {
                            items.addAll(skyResponse.getData());
                            refreshLayout.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    } else
                    {
                        onFailure(null);
                        Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e)
                {
                    onFailure(e.toString());
                    Toast.makeText(getActivity(), "数据解析错误2", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1: //增加点赞/取消点赞
                // likePost reads likeState from the tapped page and changes the page's state and
                // count when the tap is sent, so this flip is not read again.
                if(likeState==1){
                    likeState = 0;
                }else {
                    likeState = 1;
                }

                break;
            case 4: //点击埋点
                break;
        }

    }

    @Override
    public void onValueChanged(int position, int viewId)
    {

        Bundle bundle = null;
        DiarySkyResponse.ListDTO listDTO = null;
        switch (viewId)
        {
            case R.id.iv_diary_list_img: //动态图片
                if(!isNotFastClick())return;
                // position indexes items, the list the adapter was given in initView.
                listDTO = items.get(position);
                bundle = new Bundle();
                bundle.putSerializable("item", listDTO);
                bundle.putString("road","2");
                startActivityWithBundle(getActivity(), DetailActivity.class, bundle);
                break;
            case R.id.iv_bottle_feed_avatar: //用户头像
                if(!isNotFastClick())return;
                bundle = new Bundle();
                listDTO = items.get(position);
                bundle.putString("userId", String.valueOf(listDTO.getUserId()));
                // A view is reported before the user page opens; reportPost sets requestMode to 4.
                reportPost(listDTO.getId(), String.valueOf(listDTO.getUserId()));//增加点击量

                startActivityWithBundle(getActivity(), PersonActivity.class, bundle);
                break;
            case R.id.iv_bottle_like: //点赞
                listDTO = items.get(position);
                // Liking is not guarded against fast clicks, unlike the two cases above.
                likePost(listDTO.getId(), listDTO.getUserId(), position);
                break;
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_xingkong_joe;
    }

    @Override
    public void initData()
    {
        // avi is shown only for this first load; onSuccess and onFailure hide it after any reply.
        avi.show();
        refreshFlag = true;
        requestPage();
    }

    @Override
    public void initView()
    {
        EventBus.getDefault().register(this);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // items is created before the adapter is given it. onSuccess then changes that same list
        // in place and only notifies the adapter.
        items = new ArrayList<>();
        PagerLayoutManager layoutManager = new PagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DiarySkyFeedAdapter(getActivity(), items);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

    }


    public final void requestPage()
    {
        // The body sends page as a number and the other values as strings.
        requestMode = 0;
        try
        {
            HashMap<String, Object> map = new HashMap<>();
            map.put("page", currentPage);
            map.put("pageSize", pageSize + "");
            map.put("isFirst", "2");
            map.put("type", "1");
            Gson parser = new Gson();
            String json = parser.toJson(map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            ApiClient apiClient = new ApiClient();
            apiClient.postBody(ApiUrls.newStarrySkyUrl, requestBody, replyOf(0));
        } catch (Exception e)
        {
            // A failure here is only printed, so no reply comes and the refresh or load more is
            // not finished by onFailure.
            e.printStackTrace();
        }
    }


    /**
     * 修改点赞状态
     */
    public final void likePost(String pageId, int arguedUserId, int pos)
    {
        requestMode = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageId", pageId);
        map.put("arguedUserId", arguedUserId);
        Gson parser = new Gson();
        String json = parser.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiClient apiClient = new ApiClient();
        String url;
        // The shown like count and the page's state change before the request is sent: down by
        // one when the page is liked (likeState 1), up by one otherwise.
        likeState = adapter.getData().get(pos).getIsLike();
        // A liked page with 7 likes is shown with 6 and isLike 0, and the cancel URL is used.
        // Otherwise the count goes up by one, isLike becomes 1 and the add URL is used.
        if (likeState==1)
        {
            url = ApiUrls.cancelLikeUrl;
            int likeNum = adapter.getData().get(pos).getLikeCount() - 1;
            adapter.getData().get(pos).setLikeCount(likeNum);
            adapter.getData().get(pos).setIsLike(0);
            adapter.notifyItemChanged(pos);
        } else
        {
            url = ApiUrls.addLikeUrl;
            int likeNum = adapter.getData().get(pos).getLikeCount() + 1;
            adapter.getData().get(pos).setLikeCount(likeNum);
            adapter.getData().get(pos).setIsLike(1);
            adapter.notifyItemChanged(pos);
        }
        apiClient.postBody(url, requestBody, replyOf(1));
        // Every like or unlike is also reported as a view. That leaves requestMode at 4, which is
        // why each reply sets its own mode through replyOf.
        reportPost(pageId,String.valueOf(arguedUserId));
    }

    public final void reportPost(String pageId, String arguedUserId)
    {
        // Every reply of this request is ignored by onSuccess, since case 4 does nothing.
        requestMode = 4; //点击埋点
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageId", pageId);
        map.put("arguedUserId", arguedUserId);
        Gson parser = new Gson();
        String json = parser.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiClient apiClient = new ApiClient();
        apiClient.postBody(ApiUrls.addSeeUrl, requestBody, replyOf(4));
    }

    /**
     * The callback of one request: sets requestMode back to that request's mode before its reply
     * is read, so a request sent meanwhile does not change how the reply is read.
     */
    public final ResponseCallback replyOf(final int mode)
    {
        return new ModeCallback(() -> requestMode = mode, this);
    }

    /**
     * 收到刷新事件时，刷新列表
     *
     * @param refreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessage(SkyRefreshEvent refreshEvent)
    {
        // Asks for the first page again, as a pull down does.
        onRefresh(refreshLayout);
    }

}
