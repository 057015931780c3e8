/*
 * Connects OrderListActivity's six required view fields to the inflated layout. It sends debounced
 * clicks on iv_back2 to onViewClicked. The back view is stored here so that unbind can remove its
 * listener. unbind clears the activity's fields, detaches that listener and then runs the base
 * unbind; a second call throws instead of clearing anything.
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

public class OrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public OrderListActivity target;

  public View backView;

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The back button has no field of its own in the activity, so this binding keeps the looked-up
    // view in backView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back2, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // Nulling this.target first turns a repeated unbind into this exception, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_empty = null;
    target.avi = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.title = null;
    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
