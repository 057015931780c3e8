/*
 * Fills WriteLetterListActivity's view fields from the source view by id. It also routes debounced
 * clicks on iv_left to onViewClicked. findRequiredViewAsType throws when a view is missing or has
 * the wrong type. unbind clears everything it set, and a second call throws.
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

public class WriteLetterListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity is held so unbind can null its fields. It is cleared there, which is what makes a
   * second unbind fail.
   */
  public WriteLetterListActivity activity;

  /**
   * The back view has no field on the activity, so it is kept here to remove its listener in
   * unbind.
   */
  public View backView;

  public WriteLetterListActivity_ViewBinding(final WriteLetterListActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    activity.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_left has no field; this lookup only exists to attach the click handler.
    backView = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WriteLetterListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so that a repeated unbind reaches the check above.
    this.activity = null;

    activity.tv_empty = null;
    activity.avi = null;
    activity.refreshLayout = null;
    activity.recyclerView = null;
    activity.title = null;
    activity.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;

    // The superclass bindings are released last, after this class's own.
    super.unbind();
  }
}
