/*
 * Shows one diary entry with its comment list, and handles comments, likes and a view count for
 * it. initView inflates the list header, reads the entry from the intent's "item" extra according
 * to its "road" value, and creates the comment list. initData fills the header from that entry,
 * builds the adapter, then sends the first comment page and the view-count post. Every request
 * records its kind in requestMode, and onSuccess and onFailure branch on that field to decide how
 * to read a reply. Likes change isLiked and likeCount only after the server answers.
 */
package com.valrebex.tito.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.response.CommentListResponse;
import com.valrebex.tito.response.DiaryFriendResponse;
import com.valrebex.tito.response.DiarySkyResponse;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.ModeCallback;
import app.callback.ResponseCallback;
import app.core.ActivityStackManager;
import app.core.BaseResponse;
import app.ui.list.CommentListAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_send)
    public TextView tv_send;
    @BindView(R.id.iv_head)
    public CircleImageView iv_head;

    @BindView(R.id.ll_content)
    public LinearLayout ll_content;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;



    /**
     * Only one of these two is set, chosen by the "road" extra: "1" fills friendItem, "2" fills
     * skyItem.
     */
    public DiarySkyResponse.ListDTO skyItem;
    public DiaryFriendResponse.ListDTO friendItem;
    //评论列表adapter
    public CommentListAdapter commentAdapter;
    //评论页码从1开始
    public int pageNum = 1;
    //每页评论数
    public int pageSize = 10;
    /**
     * The adapter holds this same list, so clearing or extending it and then notifying the adapter
     * is how the screen updates.
     */
    public List<CommentListResponse.ListDTO> commentList;
    //请求模式：0-表示请求评论列表，1-表示发布评论成功，2-点赞/取消点赞
    // Each reply sets it back to its own request's mode (modeCallback), however many are pending.
    public int requestMode;
    //评论类型：2-给树洞评论，3-回复别人的评论
    public String commentType;
    /**
     * The entry owner's id; it goes with like, view-count and top-level comment posts.
     */
    public int arguedUserId;
    // The author of the comment tapped for a reply; arguedUserId stays the diary's owner.
    public int replyUserId;
    //listHeaderView内部视图
    public TextView likeCountView;
    public TextView seeCountView;
    public TextView commentCountView;
    public ImageView diaryImage;
    public TextView updateTimeView;
    public RelativeLayout bottomLayout;
    //当前是否已点赞
    public int isLiked;
    public int likeCount;
    /**
     * The entry id, sent as diaryPageId for comments and as pageId for likes and the view count.
     */
    public String pageId;
    /**
     * Passed as the "userId" extra when the author's avatar is tapped.
     */
    public String friendId;
    //ListHeaderView
    public View commentHeaderView;


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 so that onSuccess clears the list before adding the reply.
        pageNum = 1;
        loadComments();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, and lowered again when the request fails
        // or its reply can't be read.
        pageNum++;
        loadComments();
    }

    @Override
    public void onSuccess(String data) {

        switch (requestMode) {
            case 0:
                //加载评论列表成功
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    CommentListResponse response = new Gson().fromJson(data, CommentListResponse.class);
                    // Example: on page 1 the reply replaces the list; on page 3 it is appended,
                    // and if it can't be parsed the page drops back to 2.
                    if (pageNum == 1) commentList.clear();
                    commentList.addAll(response.getList());
                    commentAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    if (pageNum > 1) pageNum--;
                    commentAdapter.notifyDataSetChanged();
                    Toast.makeText(this, "数据处理异常", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                //发表评论成功
                try {
                    BaseResponse response = new Gson().fromJson(data, BaseResponse.class);
                    // Only code 200 clears the input and reloads comments from page 1. Other codes
                    // show the server's message.
                    if (response.getCode() == 200) {
                        Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
                        et_content.setText("");
                        pageNum = 1;
                        loadComments();
                    } else {
                        Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    Toast.makeText(this, "数据处理异常", Toast.LENGTH_SHORT).show();
                }
                break;
            // Example: likeCount 5 with isLiked 1 shows 4 and sets isLiked to 0; the next success
            // shows 5 and sets it back to 1.
            case 2:
                //点赞/取消点赞成功
                if (isLiked == 1) {
                    //之前已点赞，现取消点赞
                    likeCountView.setText((--likeCount) + "");
                    isLiked = 0;
                } else {
                    //之前未点赞，添加点赞
                    likeCountView.setText((++likeCount) + "");
                    isLiked = 1;
                }
                break;
            // The view-count reply is only logged.
            case 4:
                //举报成功
                Log.e("sujd===",data);
                break;
            case 5:
                //删除评论成功
                Toast.makeText(DetailActivity.this, "删除成功",Toast.LENGTH_SHORT).show();
                break;

        }
    }

    @Override
    public void onFailure(String err) {
        // Stops both the refresh and load-more indicators, whatever request failed; a failed
        // load-more gives its page number back.
        if (requestMode == 0 && pageNum > 1) pageNum--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void initData() {
        RequestManager glide;
        // The friend branch fills only the like and see counts, the avatar and the image; title,
        // comment count and time are shown only for a sky entry.
        if ("1".equals(getIntent().getExtras().getString("road"))){
            //朋友树洞
            friendId = friendItem.getFriendId();
            pageId = friendItem.getId();
            arguedUserId = friendItem.getUserId();
            likeCountView.setText((friendItem.getLikeCount()) + "");
            seeCountView.setText((friendItem.getSeeCount()) + "");
            likeCount = friendItem.getLikeCount();
            isLiked = friendItem.getIsLike();
            Glide.with(DetailActivity.this)
                    .load(friendItem.getHeadimgurl())
                    .into(iv_head);

            glide = Glide.with(DetailActivity.this);
            glide.load(friendItem.getContent()).into(diaryImage);

        }else if ("2".equals(getIntent().getExtras().getString("road"))){
            //树洞天空
            friendId =skyItem.getUserId()+"";
            pageId = skyItem.getId();
            arguedUserId = skyItem.getUserId();
            tv_title.setText(skyItem.getNickname());
            commentCountView.setText((skyItem.getCommentCount()) + "");
            likeCountView.setText((skyItem.getLikeCount()) + "");
            seeCountView.setText((skyItem.getSeeCount()) + "");
            likeCount = skyItem.getLikeCount();
            isLiked = skyItem.getIsLike();
            updateTimeView.setText((skyItem.getUpdateTime())+"");
            Glide.with(DetailActivity.this)
                    .load(skyItem.getHeadimgurl())
                    .into(iv_head);
            glide = Glide.with(DetailActivity.this);
            glide.load(skyItem.getContent()).into(diaryImage);
        }

        //初始化评论列表
        commentAdapter = new CommentListAdapter(DetailActivity.this, commentList);
        recyclerView.setAdapter(commentAdapter);

        // Tapping a comment switches to reply mode, to that comment's author.
        commentAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                CommentListResponse.ListDTO item= (CommentListResponse.ListDTO) adapter.getData().get(position);
                Log.e("ListDTO", "ListDTO=" + item.getNickname());
                // Reply mode sets the type to "3"; the send handler then addresses the comment to
                // replyUserId instead of the owner.
                commentType = "3";
                replyUserId = item.getUserId();
                ll_content.setVisibility(View.VISIBLE);
            }
        });
        //添加listHeaderView
        showEmptyView();

        // 滑动时暂停加载图片，停止后恢复
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RequestManager glide = Glide.with(DetailActivity.this);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动停止时，加载图片
                    glide.resumeRequests();
                } else {
                    //开始滑动时，不加载图片
                    glide.pauseRequests();
                }
            }
        });
        loadComments();
        // One look for each opening of the page.
        reportArgued();
    }

    @Override
    public int getLayoutId() {
        // The activity's exit transition, a 500 ms fade, is set here as a side step of supplying
        // the layout id.
        getWindow().setExitTransition(new Fade().setDuration(500L) );
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {

        // Inflated without a parent because the adapter, not this layout, places it as the list's
        // header row.
        commentHeaderView = LayoutInflater.from(this).inflate(R.layout.activity_detail_head, null);
        diaryImage = commentHeaderView.findViewById(R.id.diary_image);
        commentCountView = commentHeaderView.findViewById(R.id.comment_count);
        commentCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "2" comments on the entry itself and is addressed to arguedUserId.
                commentType = "2";
                ll_content.setVisibility(View.VISIBLE);
            }
        });
        commentHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere else on the header hides the comment input.
                ll_content.setVisibility(View.GONE);
            }
        });
        bottomLayout = commentHeaderView.findViewById(R.id.bottom_layout);
        likeCountView = commentHeaderView.findViewById(R.id.like_count);
        seeCountView = commentHeaderView.findViewById(R.id.see_count);
        updateTimeView = commentHeaderView.findViewById(R.id.time);
        if ("1".equals(getIntent().getExtras().getString("road"))){
            //朋友树洞
            friendItem = (DiaryFriendResponse.ListDTO)getIntent().getExtras().getSerializable("item");
        }
        if ("2".equals(getIntent().getExtras().getString("road"))){
            //树洞天空
            skyItem = (DiarySkyResponse.ListDTO) getIntent().getExtras().getSerializable("item");
        // The bottom section of the header is made visible only for sky entries.
        bottomLayout.setVisibility(View.VISIBLE);
        }
        commentList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);//刷新监听
        // Must follow the findViewById for likeCountView, which it gives a listener.
        setupLikeButton();
    }

    @OnClick({R.id.ivBack, R.id.iv_head, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                ActivityStackManager.finishActivity(this);
                break;
            // Opens the author's page only when isLoggedIn returns true; otherwise the tap does
            // nothing here.
            case R.id.iv_head:
                //查看发布者主页
                if (isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", friendId);
                    startActivityWithBundle(PersonActivity.class, bundle);
                }
                break;
            // Empty text is refused before any request; text made only of spaces still passes this
            // check and is sent.
            case R.id.tv_send:
                //发表评论
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                String state = "0";
                int mode = 1;
                requestMode = mode;
                HashMap<Object, Object> params = new HashMap<>();
                params.put("state", state);
                params.put("diaryPageId", pageId);
                params.put("content", et_content.getText().toString());
                params.put("type", commentType);
                // Example: after tapping a comment by user 7 the type is "3" and 7 is sent; after
                // tapping the comment count the type is "2" and the entry owner is sent.
                params.put("arguedUserId", "3".equals(commentType) ? replyUserId : arguedUserId);
                Gson parser = new Gson();
                // The map is sent as a JSON body; the other three requests build theirs the same
                // way.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parser.toJson(params));
                ApiClient client = new ApiClient();
                client.postBody(ApiUrls.commentReleaseUrl, body, modeCallback(1));
                break;
        }
    }

    /**
     * 点击树洞的点赞
     */
    public final void setupLikeButton() {
        likeCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置模式2即跳过解析元数据
                requestMode = 2;
                postLikeToggle();
            }
        });
    }

    /**
     * 添加树洞的点赞和取消点赞
     */
    public final void postLikeToggle() {
        HashMap<Object, Object> params = new HashMap<>();
        params.put("pageId", pageId);
        params.put("arguedUserId", arguedUserId);
        Gson parser = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , parser.toJson(params));
        // isLiked flips only when the server succeeds, so after a failure the next tap goes to the
        // same endpoint again.
        ApiClient client = new ApiClient();
        //根据点赞状态选择不同的点赞接口
        client.postBody(isLiked == 1 ? ApiUrls.cancelLikeUrl: ApiUrls.addLikeUrl, body, modeCallback(2));
    }





    /**
     * 获取该树洞下的评论列表
     * */
    public final void loadComments() {
        //获取评论列表
        requestMode = 0;
        HashMap<Object, Object> params = new HashMap<>();
            params.put("diaryPageId", pageId);
        // Page and page size go out as strings; pageNum already holds the page wanted, raised or
        // reset by the caller.
        params.put("page", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        Gson parser = new Gson();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , parser.toJson(params));
        ApiClient client = new ApiClient();
        client.postBody(ApiUrls.commentsUrl, body, modeCallback(0));
    }

    /**
     * 评论举报
     * **/
    public final void reportArgued() {
        requestMode = 4;
        HashMap<Object, Object> params = new HashMap<>();
        params.put("pageId",pageId);
        params.put("arguedUserId",arguedUserId);
        Gson parser = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parser.toJson(params));
        ApiClient client = new ApiClient();
        // Posts the entry and owner ids to addSeeUrl under mode 4, whose reply onSuccess only
        // logs.
        client.postBody(ApiUrls.addSeeUrl, body, modeCallback(4));
    }
    //添加评论头部视图
    public final void showEmptyView(){
        commentAdapter.addHeaderView(commentHeaderView);
    }

    /** Hands a reply to onSuccess or onFailure under the mode of the request it answers. */
    public final ResponseCallback modeCallback(final int mode) {
        // mode is captured by value, so a request sent later can't change which mode this reply
        // restores.
        return new ModeCallback(() -> requestMode = mode, this);
    }
}
