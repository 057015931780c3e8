/*
 * Binds WriterLetterActivity's six view fields by id. It attaches debounced click listeners to
 * iv_right and iv_left, and both call onViewClicked, which switches on the view id. unbind nulls
 * the fields, detaches both listeners and then calls the superclass. A second call to unbind
 * throws.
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

public class WriterLetterActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WriterLetterActivity activity;

  /**
   * This keeps the iv_right view separately from activity.iv_right, so its listener can still be
   * removed after that field is nulled.
   */
  public View rightView;

  public View backView;

  public WriterLetterActivity_ViewBinding(final WriterLetterActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.tv_receive_name = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tv_receive_name'", TextView.class);
    activity.tv_write_name = Utils.findRequiredViewAsType(source, R.id.tv_write_name, "field 'tv_write_name'", TextView.class);
    activity.tv_letter_title = Utils.findRequiredViewAsType(source, R.id.tv_letter_title, "field 'tv_letter_title'", EditText.class);
    activity.tc_letter_title2 = Utils.findRequiredViewAsType(source, R.id.tc_letter_title2, "field 'tc_letter_title2'", TextView.class);
    activity.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", EditText.class);
    // A single lookup serves both the iv_right field and its click handler, and castView checks
    // the type.
    View view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    activity.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The local view is reused for iv_left, which only gets a click handler and has no field.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WriterLetterActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This is cleared before the fields so that a repeated unbind reaches the check above.
    this.activity = null;

    activity.tv_receive_name = null;
    activity.tv_write_name = null;
    activity.tv_letter_title = null;
    activity.tc_letter_title2 = null;
    activity.tv_content = null;
    activity.iv_right = null;

    // Both listeners are removed through the saved views, because the activity field for iv_right
    // is already null.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The superclass is unbound last, after this class's own fields and listeners are dropped.
    super.unbind();
  }
}
