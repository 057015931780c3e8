/*
 * Connects ReadActivity's view fields to layout views by id and routes clicks on the share and
 * back buttons to onViewClicked through debouncing listeners. The constructor fills the fields and
 * attaches listeners; unbind clears both, then hands off to the base binding. Required lookups
 * make a missing view fail at bind time instead of as a later null.
 */
package com.valrebex.tito.activity.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.activity.book.page.PageView;
import com.valrebex.tito.base.BaseActivity_ViewBinding;

public class ReadActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; null means the bindings were already cleared.
     */
    public ReadActivity target18;

    public View rightButtonView;
    public View backButtonView;

    public ReadActivity_ViewBinding(ReadActivity target, View source) {
        super(target, source);

        this.target18 = target;

        target.ll_head_title = Utils.findRequiredViewAsType(source, R.id.ll_head_title, "field 'll_head_title'", LinearLayout.class);
        target.read_tv_page_tip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'read_tv_page_tip'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // One lookup serves as both the field and the click source; the view is kept so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPageView = Utils.findRequiredViewAsType(source, R.id.mPageView, "field 'mPageView'", PageView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.delet_img = Utils.findRequiredViewAsType(source, R.id.delet_img, "field 'delet_img'", ImageView.class);
        // The back button has no field, so it is only looked up for click handling.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReadActivity target = target18;
        // A second unbind throws because the first cleared target18.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target18 = null;

        target.ll_head_title = null;
        target.read_tv_page_tip = null;
        target.tv_title = null;
        target.iv_right = null;
        target.mPageView = null;
        target.rl_empty = null;
        target.delet_img = null;

        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;

        // Runs last, so the base class clears its own bindings after this class has cleared its
        // fields and listeners.
        super.unbind();
    }
}
