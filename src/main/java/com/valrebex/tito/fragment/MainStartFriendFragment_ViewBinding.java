/*
 * Binds MainStartFriendFragment's pager, strip, empty text and loading indicator by id from its
 * root view. unbind nulls them again and may be called only once.
 */
package com.valrebex.tito.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.valrebex.tito.R;

import com.wang.avi.AVLoadingIndicatorView;

public class MainStartFriendFragment_ViewBinding implements Unbinder
{
  /**
   * Cleared by unbind; null means the bindings were already cleared.
   */
  public MainStartFriendFragment target;

  public MainStartFriendFragment_ViewBinding(MainStartFriendFragment target,
      View source)
  {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind()
  {
    // A second unbind finds target null and throws instead of nulling fields again.
    MainStartFriendFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.viewPager = null;
    target.recyclerView = null;
    target.tv_empty = null;
    target.avi = null;
  }
}
