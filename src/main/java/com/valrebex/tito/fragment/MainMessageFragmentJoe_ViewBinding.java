/*
 * Connects MainMessageFragmentJoe's annotated view fields to the views in its inflated layout. The
 * constructor looks up each id in source and stores the view in the matching field, and unbind
 * sets every one of those fields back to null. Together they set and clear the nine fields in
 * pairs.
 */
package com.valrebex.tito.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.tito.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class MainMessageFragmentJoe_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private MainMessageFragmentJoe target;

  /**
   * Each lookup throws if its id is missing from source or the view is of a different class, and
   * the error message names the field.
   */
  public MainMessageFragmentJoe_ViewBinding(MainMessageFragmentJoe target, View source) {
    this.target = target;

    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.mExpressContainer, "field 'mExpressContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainMessageFragmentJoe target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call is caught by the check above.
    this.target = null;

    target.tv_empty = null;
    target.avi = null;
    target.iv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.title = null;
    target.tv_title = null;
    target.iv_back = null;
    target.mExpressContainer = null;
  }
}
