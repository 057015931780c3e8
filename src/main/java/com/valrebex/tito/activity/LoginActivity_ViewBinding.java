/*
 * Binds the login screen's views: it stores the account and password fields, and gives five
 * clickable views debouncing listeners that forward to LoginActivity.onViewClicked, so one method
 * handles every tap by view id. Three of the clickable views are also stored on the activity, and
 * dialog_confirm and tv_xieyi_yinsi are kept only in this class. unbind clears the activity's
 * fields and every listener, and it may be called only once.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LoginActivity target;

  /**
   * Keeps the tv_login view so that unbind can remove its listener.
   */
  public View view2131297039;

  public View view2131297088;

  public View view2131296564;

  public View view2131296595;

  public View view2131297090;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // The two edit texts are only looked up and stored, with no listener attached, and doLogin
    // reads their text later.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is iv_checked but the activity field is ivChecked, and the description string gives
    // the field name used in lookup errors.
    view = Utils.findRequiredView(source, R.id.iv_checked, "field 'ivChecked' and method 'onViewClicked'");
    target.ivChecked = Utils.castView(view, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dialog_confirm and, below, tv_xieyi_yinsi only get listeners and are never stored on the
    // activity, so these view fields are their only references.
    view = Utils.findRequiredView(source, R.id.dialog_confirm, "method 'onViewClicked'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi_yinsi, "method 'onViewClicked'");
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_login = null;
    target.tv_xieyi = null;
    target.ivChecked = null;

    // Each listener is detached before its field is nulled, so the views no longer reach the
    // activity through the anonymous listeners.
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;

    // The base class's own bindings are released after this class's fields.
    super.unbind();
  }
}
