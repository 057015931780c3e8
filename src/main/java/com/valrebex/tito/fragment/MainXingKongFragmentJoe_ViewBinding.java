package com.valrebex.tito.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrebex.tito.R;
import com.valrebex.tito.view.SpeedRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public class MainXingKongFragmentJoe_ViewBinding implements Unbinder
{
  public MainXingKongFragmentJoe target;

  public MainXingKongFragmentJoe_ViewBinding(MainXingKongFragmentJoe target,
      View source)
  {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SpeedRecyclerView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'mBlurView'", ImageView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind()
  {
    MainXingKongFragmentJoe target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mBlurView = null;
    target.avi = null;
  }
}
