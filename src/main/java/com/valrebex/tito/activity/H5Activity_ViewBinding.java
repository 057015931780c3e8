/*
 * Binds H5Activity's title, WebView and progress bar from the layout and forwards back-icon clicks
 * through a debouncing listener to target.onViewClicked. unbind clears them once and throws on a
 * repeat call.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;

public class H5Activity_ViewBinding extends BaseActivity_ViewBinding {
  public H5Activity target;

  public View viewBack;

  public H5Activity_ViewBinding(H5Activity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The back icon has no activity field, so viewBack is kept only to remove its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.progressBar = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
