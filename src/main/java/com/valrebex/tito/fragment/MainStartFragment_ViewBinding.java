/*
 * Binds the views of a MainStartFragment from its root view and clears them again. The constructor
 * fills the fragment's fields and gives three views click listeners that all call the fragment's
 * doOnClick. unbind must be called at most once, after construction.
 */
package com.valrebex.tito.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;

public class MainStartFragment_ViewBinding implements Unbinder
{
  /**
   * Set by the constructor and cleared first by unbind; null means the bindings were already
   * cleared.
   */
  public MainStartFragment target;

  /**
   * Kept only so unbind can remove the click listeners after the fragment's own fields are nulled.
   */
  public View friendView;
  public View aroundView;
  public View allView;

  public MainStartFragment_ViewBinding(final MainStartFragment target, View source)
  {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.newNum = Utils.findRequiredViewAsType(source, R.id.newNum, "field 'newNum'", TextView.class);
    // A single lookup serves both the field and the click handler, so the message names both in
    // case the view is missing.
    View view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tv_friend' and method 'doOnClick'");
    target.tv_friend = Utils.castView(view, R.id.tv_friend, "field 'tv_friend'", TextView.class);
    friendView = view;
    // All three listeners call the same doOnClick, which can tell them apart only by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.doOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'doOnClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.doOnClick(v);
      }
    });
    // Unlike the other two clickable views, tv_ is cast to ImageView, and its view is kept in
    // aroundView.
    view = Utils.findRequiredView(source, R.id.tv_, "field 'tv_' and method 'doOnClick'");
    target.tv_ = Utils.castView(view, R.id.tv_, "field 'tv_'", ImageView.class);
    aroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.doOnClick(v);
      }
    });
    target.vp_class = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vp_class'", ViewPager.class);
  }

  @Override
  public void unbind()
  {
    // Copying to a local lets this.target be cleared before the fields are, and a second call
    // throws instead of clearing twice.
    MainStartFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.iv = null;
    target.newNum = null;
    target.tv_friend = null;
    target.tv_all = null;
    target.tv_ = null;
    target.vp_class = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the fragment.
    friendView.setOnClickListener(null);
    friendView = null;
    allView.setOnClickListener(null);
    allView = null;
    aroundView.setOnClickListener(null);
    aroundView = null;
  }
}
