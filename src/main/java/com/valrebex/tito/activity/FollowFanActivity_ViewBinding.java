/*
 * Fills FollowFanActivity's empty-state text, loading indicator, refresh layout, list, title bar
 * and title text from the layout. Clicks on the back icon go through a debouncing listener to
 * target.onViewClicked. unbind nulls those six fields and detaches the back listener, and throws
 * an exception if it is called a second time.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class FollowFanActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FollowFanActivity target;

  public View viewBack;

  public FollowFanActivity_ViewBinding(FollowFanActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view is of another
    // class. Once binding succeeds, the activity can use these fields without null checks.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back icon has no activity field, so viewBack is the only handle unbind has to remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    
  }

  @Override
  public void unbind() {
    FollowFanActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind is caught by the guard above.
    this.target = null;

    target.tv_empty = null;
    target.avi = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.title = null;
    target.tv_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
