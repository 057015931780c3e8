/*
 * Binds the letter detail screen's views: the constructor finds each required view in source,
 * stores five text views and two clickable views on the target, and gives three views debouncing
 * click listeners that forward to target.onViewClicked. The view fields keep those clickable views
 * so that unbind can later detach their listeners. unbind may run only once after construction,
 * because it nulls target and a second call throws.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class LetterDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LetterDetailActivity target;

  /**
   * Holds the tv_huifu view after the constructor sets its listener, so that unbind can remove
   * that listener again.
   */
  public View view2131297033;

  public View view2131296572;

  public View view2131296562;

  public LetterDetailActivity_ViewBinding(final LetterDetailActivity target, View source) {
    // The base binding runs first and binds whatever the parent class declares before this class
    // adds its own fields.
    super(target, source);

    this.target = target;

    target.tv_letter_title = Utils.findRequiredViewAsType(source, R.id.tv_letter_title, "field 'tv_letter_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_to_name = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'tv_to_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // This lookup also fails when the view is absent, and its description text names both the
    // field and the click method that depend on tv_huifu.
    View view = Utils.findRequiredView(source, R.id.tv_huifu, "field 'tv_huifu' and method 'onViewClicked'");
    target.tv_huifu = Utils.castView(view, R.id.tv_huifu, "field 'tv_huifu'", TextView.class);
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_letter_head, "field 'iv_letter_head' and method 'onViewClicked'");
    target.iv_letter_head = Utils.castView(view, R.id.iv_letter_head, "field 'iv_letter_head'", CircleImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back only gets a click listener and is never stored on the target, so the only reference
    // to it is view2131296562.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LetterDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than throwing a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_letter_title = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_to_name = null;
    target.tv_content = null;
    target.tv_huifu = null;
    target.iv_letter_head = null;

    // Removing each listener drops the anonymous class's reference to the target activity, and
    // nulling the field drops the view itself.
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
