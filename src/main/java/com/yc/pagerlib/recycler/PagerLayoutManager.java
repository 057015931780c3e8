/*
 * A LinearLayoutManager that snaps pages to the start or top edge with GravitySnapHelper and
 * reports page events to a PageListener. The scroll methods store the latest nonzero delta in
 * scrollOffset. When a child detaches, its sign tells whether that page was released while moving
 * forward or backward. When scrolling goes idle, the snapped view's position is reported as the
 * selected page. The snap helper and the child listener are attached when the RecyclerView
 * attaches, and the listener is removed on detach.
 */
package com.yc.pagerlib.recycler;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import app.pager.core.helper.PageListener;

public class PagerLayoutManager extends LinearLayoutManager {

    public GravitySnapHelper snapHelper;
    public final int orientation;
    public RecyclerView recyclerView;
    /**
     * Starts at 0, which the detach callback treats as forward; zero-delta scroll calls never
     * overwrite it.
     */
    public int scrollOffset;
    public PageListener pageListener;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        this.orientation = orientation;
        // orientation must be assigned before this call, because initSnapHelper chooses the
        // gravity from it.
        initSnapHelper();

    }

    //监听滚动的距离 大于0 顺序滚动，小于0 逆序滚动
    public final RecyclerView.OnChildAttachStateChangeListener scrollListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires whenever an attach leaves exactly one child, as when the first page appears.
            if (pageListener != null && getChildCount() == 1) {
                pageListener.onInitComplete();//开始
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A positive or zero delta is reported as forward (true), a negative one as backward
            // (false).
            if (scrollOffset >= 0 ) {
                if (pageListener != null) {
                    pageListener.onPageRelease(true, getPosition(view));//顺序
                }
            } else {
                if (pageListener != null) {
                    pageListener.onPageRelease(false, getPosition(view));//逆序
                }
            }

        }
    };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        if (view == null) {
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        }
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Rebuilt if the public field was cleared, so the attach below never uses a null helper.
        if (snapHelper == null) {
            initSnapHelper();
        }
        try {
            // attachToRecyclerView throws IllegalStateException when another OnFlingListener is
            // already set, so it is skipped in that case, and the catch covers any remaining
            // conflict.
            if (recyclerView.getOnFlingListener() == null) {
                snapHelper.attachToRecyclerView(recyclerView);
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Added on every attach and removed in onDetachedFromWindow, so the listener is not
        // registered twice across one attach/detach pair.
        recyclerView.addOnChildAttachStateChangeListener(scrollListener);

    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (recyclerView != null) {
            recyclerView.removeOnChildAttachStateChangeListener(scrollListener);
        }
    }

    public final void initSnapHelper() {
        int gravity;
        // Any orientation other than HORIZONTAL snaps to TOP.
        switch (orientation) {
            case RecyclerView.HORIZONTAL:
                gravity = Gravity.START;
                break;
            case RecyclerView.VERTICAL:
            default:
                gravity = Gravity.TOP;
                break;
        }

        snapHelper = new GravitySnapHelper(gravity, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);


    }

    @Override
    public void onScrollStateChanged(int state) {

        boolean hasPage;
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:

                // The view at the snap edge is looked up even at the list's end, where the helper
                // (snapLastItem false) finds none for snapping; with none the position defaults
                // to 0. onPageSelected fires only when exactly one child is present, and hasPage
                // is true for the adapter's last item.
                View v = snapHelper.findSnapView(this, false);
                int pos = 0;
                if (v != null) {
                    pos = getPosition(v);
                }
                int count = getChildCount();
                if (pageListener != null && count == 1) {
                    hasPage = pos == getItemCount() - 1;
                    pageListener.onPageSelected(pos, hasPage);
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                View snapView = snapHelper.findSnapView(this);
                // When no view is at the snap edge, the method returns early.
                if (snapView == null) {
                    return;
                }
                getPosition(snapView);
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

        // Calls with no children or a zero delta return 0 before recording, so scrollOffset keeps
        // the last real direction; for example, dx = -30 stores -30 and later detaches report
        // backward.
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        scrollOffset = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        scrollOffset = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
