/*
 * Shows the user's friend feed as a horizontal strip of thumbnails kept in step with a ViewPager
 * of full images. After the first layout gives the strip a width, it sizes the padding, builds the
 * adapter and asks for page 1. Each response from concernCircleListUrl goes to onSuccess. There
 * the data is appended and one pager image is built per item. A tapped thumbnail, a swiped pager
 * page or a drag that comes to rest all lead to scrollToPosition. That method centres the item,
 * moves the pager to match and asks for the next page when the last real item is centred. items,
 * allItems, pageViews, currentPage and loading are shared by all of these.
 */
package com.valrebex.tito.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valrebex.tito.R;
import com.valrebex.tito.activity.DetailActivity;
import com.valrebex.tito.response.DiaryFriendResponse;
import com.valrebex.tito.util.CenterZoomLayoutManager;
import com.wang.avi.AVLoadingIndicatorView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.FriendRefreshEvent;
import app.common.DensityUtil;
import app.common.SizeUtil;
import app.core.BaseFragment;
import app.ui.list.DiaryFriendAdapter;
import app.ui.list.ViewListPagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainStartFriendFragment extends BaseFragment
{

    /**
     * Set by any touch on the strip and cleared when a scroll comes to rest, so only a drag by the
     * user leads to re-centring. The strip's own smoothScrollBy ends with it false.
     */
    public boolean touched = false;
    /**
     * The next page to ask for; it only advances when a response is handled without error.
     */
    public int currentPage = 1;//当前第几页
    public int pageSize = 10;
    /**
     * Pages in the whole list, rounded up: a count of 23 with pageSize 10 gives 3, and a count of
     * 20 gives 2.
     */
    public long totalPages;
    public boolean loading = false;//下一页请求是否在途
    public int edgePadding = 0; //边缘填充item的个数
    public int scrollOffset;//recyclerview的宽度一半 (居中位置距离左部距离)
    public List<SizeUtil.Size> distances = new ArrayList<>();//计算滑动后距离中心偏移量大小的集合 通过比较找出最合适item并居中
    public List<View> pageViews;
    public ViewListPagerAdapter pagerAdapter;
    public DecelerateInterpolator interpolator = new DecelerateInterpolator();
    /**
     * The strip's data. It holds edgePadding null placeholders at each end around the real items,
     * so an item's index is its allItems index plus edgePadding.
     */
    public List<DiaryFriendResponse.ListDTO> items;
    /**
     * Only the real items, in the order their pager pages are added, so a pager index is also an
     * allItems index.
     */
    public List<DiaryFriendResponse.ListDTO> allItems;//全部数据

    public DiaryFriendAdapter adapter;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    @BindView(R.id.avi)
    public AVLoadingIndicatorView avi;

    @Override
    public void onFailure(String errorMsg)
    {
        // Clearing loading lets loadMoreIfLast ask for the same page again, since currentPage was
        // not advanced.
        avi.hide();
        loading = false;
    }
    @Override
    public void onSuccess(String response)
    {
        avi.hide();
        loading = false;
        try
        {
            Log.e("sujd++++",response);
            DiaryFriendResponse homeResponse = new Gson().fromJson(response, DiaryFriendResponse.class);

            if (Long.parseLong(homeResponse.getCount()) % pageSize > 0)
            {
                totalPages = Long.parseLong(homeResponse.getCount()) / pageSize + 1;
            } else
            {
                totalPages = Long.parseLong(homeResponse.getCount()) / pageSize;
            }

            // On later pages the trailing placeholders are dropped before the new items are
            // appended, and they are added back after them. With edgePadding 2 and page 1 of 10
            // items, items is 2 nulls, 10 items and 2 nulls, 14 in all. Page 2 with 10 more makes
            // it 24.
            if (currentPage > 1)
            {
                for (int i = 0; i < edgePadding; i++)
                {
                    items.remove(items.size() - 1);
                }
            }

            items.addAll(homeResponse.getList());
            allItems.addAll(homeResponse.getList());

            if (Long.parseLong(homeResponse.getCount()) < 1)
            {
                tv_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else
            {
                tv_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            // Leading placeholders are added only once, on page 1, so that the first real item can
            // be centred.
            if (currentPage == 1)
            {
                for (int i = 0; i < edgePadding; i++)
                {
                    items.add(0, null);
                }
            }

            for (int i = 0; i < edgePadding; i++)
            {
                items.add(null);
            }
            adapter.notifyDataSetChanged();
            showImages(homeResponse.getList());
            // The first page is centred once its new views are laid out.
            if (currentPage == 1)
            {
                recyclerView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        scrollToPosition(edgePadding);
                    }
                });
            }
            // Only reached when nothing above threw, so a failed parse leaves the same page to be
            // asked for again.
            currentPage++;

        } catch (Exception e)
        {
            // The listeners below are still set when parsing fails.
            Toast.makeText(getActivity(), "数据处理异常", Toast.LENGTH_SHORT).show();
        }

        // position counts placeholders; scrollToPosition moves a tap on a placeholder to the
        // nearest real item.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                scrollToPosition(position);
            }
        });
        // The listener is set again after every response. Clearing first keeps a single one, so
        // each page change centres the strip only once.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                // pageViews holds no placeholders, so pager page i is strip item i + edgePadding.
                scrollToPosition(i + edgePadding);//i+edgePadding=item的索引
            }
        });
    }

    /**
     * 收到刷新事件时，从第一页重新拉取数据
     *
     * @param refreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessage(FriendRefreshEvent refreshEvent)
    {
        // Resets paging and clears every list, including pageViews, and tells both adapters, so
        // the page-1 response rebuilds placeholders and pager pages from empty.
        viewPager.setCurrentItem(0);
        touched = false;
        currentPage = 1;
        totalPages = 0;
        pageViews.clear();
        items.clear();
        allItems.clear();
        distances.clear();
        adapter.notifyDataSetChanged();
        if (pagerAdapter != null)
        {
            pagerAdapter.notifyDataSetChanged();
        }

        // Builds the same page-1 body as requestPage, but sends it without showing avi or setting
        // loading.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", currentPage + "");
        map.put("pageSize", pageSize + "");
        Gson parser = new Gson();
        String json = parser.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiClient apiClient = new ApiClient();
        apiClient.postBody(ApiUrls.concernCircleListUrl, requestBody, this);
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void initView()
    {
        // Registers for FriendRefreshEvent. pageViews is created here because onSuccess and
        // updateMessage use it before any pager adapter exists.
        EventBus.getDefault().register(this);
        pageViews = new ArrayList<>();
        setupLayoutManager();
    }


    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_start_friend;
    }


    public final void requestPage()
    {
        // The body is {"page": ..., "pageSize": ...}, both sent as strings. This fragment is the
        // callback, so the reply reaches onSuccess or onFailure.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        Gson parser = new Gson();
        String json = parser.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiClient apiClient = new ApiClient();
        avi.show();
        loading = true;
        apiClient.postBody(ApiUrls.concernCircleListUrl, requestBody, this);
    }


    // 滑动到第几页
    public final void scrollToPosition(int position)
    {
        // The pager index is set from the unclamped position; the strip target is then clamped to
        // the real items. With 14 items and edgePadding 2, the target is kept between 2 and 11.
        viewPager.setCurrentItem(position - edgePadding);
        if (position < edgePadding)
        {
            position = edgePadding;
        }

        if (position >= adapter.getItemCount() - edgePadding - 1)
        {
            position = adapter.getItemCount() - edgePadding - 1;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position_centre = position;
        View view = linearLayoutManager.findViewByPosition(position_centre);// 根据poistion找到中间View
        Log.i("ccb", "滑动后中间View的索引: " + position_centre);
        // The view exists only if the item is laid out, for example not before the first page
        // arrives; then nothing scrolls and no page is asked for.
        if (view == null)
        {
            return;
        }
        int view_centre_rate = view.getWidth() / 2;
        int pos_offset = view.getLeft();
        Log.i("ccb", "\n居中位置距离左部距离: " + scrollOffset + "\n当前居中控件距离左部距离: " + pos_offset + "\n当前居中控件的一半高度: " + view_centre_rate + "\n滑动后再次移动距离: " + (pos_offset - scrollOffset + view_centre_rate));
        // Scrolls by the view's centre minus the strip's centre. A view with left 600 and width
        // 270 has its centre at 735; with scrollOffset 540 the strip scrolls 195 px right.
        recyclerView.smoothScrollBy(pos_offset - scrollOffset + view_centre_rate, 0, interpolator);
        // Given the clamped index, so tapping past the end still counts as reaching the last real
        // item.
        loadMoreIfLast(position_centre);

        Log.e("当前选中:",position+"");
    }


    public final void setupLayoutManager()
    {
        CenterZoomLayoutManager layoutManager = new CenterZoomLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // The listener removes itself on API 16 and later, so sizing, adapter setup and
                // the first request happen once, after the first layout, when getWidth is known.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // With a width of 1080 px and 90 dp at 270 px, edgePadding is (1080 / 270 + 1) / 2
                // = 2, enough placeholders to fill the half of the strip beside the first or last
                // item.
                scrollOffset = recyclerView.getWidth() / 2;
                int itemWidth = DensityUtil.dp2px(getActivity(), 90f);
                edgePadding = (recyclerView.getWidth() / itemWidth + 1) / 2;//边缘填充item的个数
                setupAdapter();
                requestPage();


            }
        });
        // Runs once, 100 ms after setup, to centre index edgePadding, the first real item. Before
        // the first page arrives there is no view to centre; onSuccess centres it then.
        recyclerView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                scrollToPosition(edgePadding);//第一次定位索引 使图片居中显示
            }
        }, 100);
    }

    public final void setupAdapter()
    {
        // The lists are created only when missing, so a later call keeps their contents; the new
        // adapter gets the same items list that onSuccess fills.
        if (items == null)
        {
            items = new ArrayList<>();
        }
        if (allItems == null)
        {
            allItems = new ArrayList<>();
        }
        adapter = new DiaryFriendAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();

                    Log.i("ccb", "onScrollStateChanged:首个item: " + firstPosition + "  末尾item:" + lastPosition);
                    if (!touched)
                    {
                        return;
                    }
                    touched = false;
                    // The middle visible item, rounded down: first 3 and last 7 give 5. Items 4, 5
                    // and 6 are compared by the distance of their centres from the strip's centre.
                    int centreIndex = (lastPosition - firstPosition) / 2 + firstPosition;//索引值取整数
                    int needMoveIndex = centreIndex; //存储距离居中位置最近的item索引
                    distances.clear();
                    // At index 0 no neighbours are compared; scrollToPosition then moves 0 up to
                    // edgePadding.
                    if (centreIndex != 0)
                    {
                        for (int i = centreIndex - 1; i < centreIndex + 2; i++)
                        {
                            View view = recyclerView.getLayoutManager().findViewByPosition(i);
                            int viewCentre = view.getLeft() + (view.getWidth() / 2); //居中item距离左部距离
                            distances.add(new SizeUtil.Size(i, Math.abs(scrollOffset - viewCentre)));
                        }
                        // Each Size is built as (index, distance), so its width holds the chosen
                        // index.
                        needMoveIndex = SizeUtil.findSmallest(distances).width;
                    }
                    scrollToPosition(needMoveIndex);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Every visible item is invalidated on each scroll step so it is redrawn at its
                // new place in the strip.
                for (int i = 0; i < recyclerView.getChildCount(); i++)
                {
                    View item = recyclerView.getChildAt(i);
                    item.invalidate();
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                // Returning false leaves the touch to the RecyclerView, so the flag is only a
                // marker and dragging still works.
                touched = true;
                return false;
            }
        });
    }


    //滑动到最后一个item时请求更多数据实现loadmore功能
    public final void loadMoreIfLast(int centreIndex)
    {
        // Stops once every page is loaded, and while the next page is still on its way (currentPage
        // advances only on its response). With totalPages 3, currentPage is 4 after page 3 arrives.
        if (currentPage > totalPages || loading)
        {
            return;
        }

        // The last real item sits at items.size() - 1 - edgePadding: 11 when items holds 14 with
        // edgePadding 2.
        if (centreIndex == items.size() - 1 - edgePadding)
        {
            requestPage();
        }
    }

    public final void showImages(List<DiaryFriendResponse.ListDTO> responses)
    {
        Log.e("sujd===","---"+responses.size());
        // One pager page per new real item, appended in response order like allItems, so pageViews
        // keeps matching allItems index for index.
        for (int i = 0; i < responses.size(); i++)
        {

            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            com.bumptech.glide.Glide.with(getActivity()).load(responses.get(i).getContent()).placeholder(R.mipmap.icon_tou_df).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Returns early when isNotFastClick is false.
                    if(!isNotFastClick())return;

                    // Opens the item on the current pager page rather than the one this view was
                    // built for; the two match because the pager only shows this view on that
                    // page.
                    DiaryFriendResponse.ListDTO listDTO = allItems.get(viewPager.getCurrentItem());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", listDTO);
                    bundle.putString("road","1");
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                }
            });
            pageViews.add(imageView);
        }
        Log.e("sujd===","---"+pageViews.size());
        // The pager adapter is created once, on the first page, and after that only told that
        // pageViews grew or was cleared.
        if(pagerAdapter==null){
            pagerAdapter = new ViewListPagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);
        }else {
            pagerAdapter.notifyDataSetChanged();
        }

    }
}
