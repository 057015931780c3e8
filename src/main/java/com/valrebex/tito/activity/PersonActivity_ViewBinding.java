/*
 * Connects PersonActivity's fields and click handling to its inflated layout. The constructor
 * looks up each required view by id and casts it into the matching field. It gives the six
 * clickable views listeners that forward to onViewClicked, and keeps those views in fields of its
 * own. unbind reverses this: it nulls every field on the activity, detaches each listener and then
 * lets the base binding clear its part.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Extends the base binding, so the base activity's views are bound first by super.
 */
public class PersonActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity: non-null from construction until unbind, which uses null to detect a
   * second call.
   */
  public PersonActivity target;

  /**
   * These view fields are kept only so unbind can remove the listeners; the write-letter and back
   * views have no field on the activity.
   */
  public View viewSeeMe;

  public View viewSeeFallow;

  public View viewSeeFan;

  public View viewAddFollow;

  public View viewWriteLetter;

  public View viewBack;

  /**
   * A missing view, or one of the wrong type, makes the lookup throw, and the quoted description
   * names the field or method involved.
   */
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_bgMyMain = Utils.findRequiredViewAsType(source, R.id.tv_bgMyMain, "field 'tv_bgMyMain'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_see_me, "field 'tv_see_me' and method 'onViewClicked'");
    target.tv_see_me = Utils.castView(view, R.id.tv_see_me, "field 'tv_see_me'", TextView.class);
    viewSeeMe = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, then passes the clicked
    // view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_fallow, "field 'tv_see_fallow' and method 'onViewClicked'");
    target.tv_see_fallow = Utils.castView(view, R.id.tv_see_fallow, "field 'tv_see_fallow'", TextView.class);
    viewSeeFallow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_fan, "field 'tv_see_fan' and method 'onViewClicked'");
    target.tv_see_fan = Utils.castView(view, R.id.tv_see_fan, "field 'tv_see_fan'", TextView.class);
    viewSeeFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_follow, "field 'tv_add_follow' and method 'onViewClicked'");
    target.tv_add_follow = Utils.castView(view, R.id.tv_add_follow, "field 'tv_add_follow'", TextView.class);
    viewAddFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_class = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vp_class'", ViewPager.class);
    // Click only: this view is stored in the binding, not on the activity.
    view = Utils.findRequiredView(source, R.id.ll_write_letter, "method 'onViewClicked'");
    viewWriteLetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.tv_title = null;
    target.iv_head = null;
    target.tv_bgMyMain = null;
    target.tv_nick = null;
    target.tv_id = null;
    target.tv_see_me = null;
    target.tv_see_fallow = null;
    target.tv_see_fan = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.tv_city = null;
    target.tv_message = null;
    target.tv_add_follow = null;
    target.magic_indicator = null;
    target.vp_class = null;

    // Removing the listeners means the views no longer hold the activity through them.
    viewSeeMe.setOnClickListener(null);
    viewSeeMe = null;
    viewSeeFallow.setOnClickListener(null);
    viewSeeFallow = null;
    viewSeeFan.setOnClickListener(null);
    viewSeeFan = null;
    viewAddFollow.setOnClickListener(null);
    viewAddFollow = null;
    viewWriteLetter.setOnClickListener(null);
    viewWriteLetter = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
