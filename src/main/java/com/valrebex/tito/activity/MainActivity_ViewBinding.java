/*
 * Connects MainActivity to its inflated layout. The constructor looks up four required tab
 * ImageViews and stores them in the activity's fields. It then gives each tab the same debounced
 * click listener, which forwards to target.onViewClicked. The same views are also kept in this
 * binding's own fields, so that unbind can detach their listeners after the activity's references
 * are cleared. unbind may run once only, and it calls the superclass unbind last.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  public MainActivity target;

  public View startTab;

  public View addTab;

  public View messageTab;

  public View myTab;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The base binding runs first here, and unbind undoes things in the reverse order, calling
    // super.unbind last.
    super(target, source);

    this.target = target;

    target.iv_main_start = Utils.findRequiredViewAsType(source, R.id.iv_main_start, "field 'iv_main_start'", ImageView.class);
    target.iv_main_add = Utils.findRequiredViewAsType(source, R.id.iv_main_add, "field 'iv_main_add'", ImageView.class);
    target.iv_main_message = Utils.findRequiredViewAsType(source, R.id.iv_main_message, "field 'iv_main_message'", ImageView.class);
    target.iv_main_my = Utils.findRequiredViewAsType(source, R.id.iv_main_my, "field 'iv_main_my'", ImageView.class);
    // The four tab icons share one handler, so MainActivity.onViewClicked must tell them
    // apart by view id.
    View view;
    // Each tab is looked up a second time as a plain View, so the listener can be attached and the
    // view kept for unbind; findRequiredView fails when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_main_start, "method 'onViewClicked'");
    startTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_add, "method 'onViewClicked'");
    addTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_message, "method 'onViewClicked'");
    messageTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_my, "method 'onViewClicked'");
    myTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // this.target is cleared before anything else, so a repeated call stops at this check instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_main_start = null;
    target.iv_main_add = null;
    target.iv_main_message = null;
    target.iv_main_my = null;

    startTab.setOnClickListener(null);
    startTab = null;
    addTab.setOnClickListener(null);
    addTab = null;
    messageTab.setOnClickListener(null);
    messageTab = null;
    myTab.setOnClickListener(null);
    myTab = null;

    super.unbind();
  }
}
