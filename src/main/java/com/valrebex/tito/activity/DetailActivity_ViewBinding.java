/*
 * Pulls each view of DetailActivity's layout out of the root view into the activity's fields when
 * constructed, and clears them in unbind. The three clickable views, tv_send, iv_head and ivBack,
 * all share one debounced route to target.onViewClicked with the clicked view, so the activity
 * tells them apart by id. unbind can run only once: the null target left by the first call makes a
 * second one throw.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds DetailActivity's fields and routes back, avatar and send clicks to onViewClicked. The
 * clickable views are kept so unbind() can detach their listeners.
 */
public class DetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public DetailActivity target;

  public View sendView;

  public View headView;

  public View backView;

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    // The base binding sets up its own part first; unbind hands over to super.unbind only after
    // this class has cleared its part.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // string names the field in that error.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_send is both a field and a click target, so the view is found once, then cast for the
    // field and kept in sendView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ivBack has no field, only a listener, so backView is the one reference unbind has to detach
    // it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_title = null;
    target.tv_send = null;
    target.iv_head = null;
    target.ll_content = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are detached through the kept views, since the target's fields were just set to
    // null.
    sendView.setOnClickListener(null);
    sendView = null;
    headView.setOnClickListener(null);
    headView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
