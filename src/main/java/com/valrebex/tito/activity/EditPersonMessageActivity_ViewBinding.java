/*
 * Binds the edit-profile screen's layout to EditPersonMessageActivity in the ButterKnife style.
 * The constructor looks up five TextViews and the circular head image into the activity's fields.
 * It attaches a debouncing click listener to seven views, and each listener forwards to the single
 * target.onViewClicked, which has to tell them apart by view id. Each clickable view is also kept
 * in a field here so unbind can detach its listener later. unbind reverses the constructor,
 * nulling the activity's fields and listeners, and may run only once.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditPersonMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Also serves as the bound flag: unbind treats null as bindings already cleared.
   */
  public EditPersonMessageActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, because most of them (the
   * back icon and the row layouts) have no field on the activity, yet unbind still has to remove
   * their listeners.
   */
  public View viewBack;

  public View viewHeadCircle;

  public View viewNick;

  public View viewSex;

  public View viewSignature;

  public View viewBirth;

  public View viewCity;

  public EditPersonMessageActivity_ViewBinding(EditPersonMessageActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has another class. A layout change therefore fails here rather than as a later
    // null.
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view =Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack =view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one was
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view =Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
    viewNick =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view =Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    viewSex =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view =Utils.findRequiredView(source, R.id.rl_birth, "method 'onViewClicked'");
    viewBirth =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view =Utils.findRequiredView(source, R.id.rl_signature, "method 'onViewClicked'");
    viewSignature =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view =Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    viewCity =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    // One lookup serves both the iv_head_circle field and the click listener: the same View is
    // cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head_circle, "field 'iv_head_circle' and method 'onViewClicked'");
    target.iv_head_circle = Utils.castView(view, R.id.iv_head_circle, "field 'iv_head_circle'", CircleImageView.class);
    viewHeadCircle =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    
  }

  @Override
  public void unbind() {
    EditPersonMessageActivity target = this.target;
    // A second unbind call throws here instead of dereferencing the views that were already nulled
    // below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the guard above treats the binding as finished even if a later
    // step throws.
    this.target = null;

    target.iv_head_circle = null;
    target.tv_nick = null;
    target.tv_sex = null;
    target.tv_birth = null;
    target.tv_signature = null;
    target.tv_city = null;

    viewHeadCircle.setOnClickListener(null);
    viewHeadCircle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNick.setOnClickListener(null);
    viewNick = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewSignature.setOnClickListener(null);
    viewSignature = null;
    viewBirth.setOnClickListener(null);
    viewBirth = null;
    viewCity.setOnClickListener(null);
    viewCity = null;

    // The base binding is released last, after this class has undone everything it set up.
    super.unbind();
  }
}
