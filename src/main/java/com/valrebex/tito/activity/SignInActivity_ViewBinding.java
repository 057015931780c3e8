/*
 * Binds the sign-in screen's views to SignInActivity fields and connects four click targets to its
 * onViewClicked through DebouncingOnClickListener: tv_sign, back_click, rechargeLayout and
 * buyLayout. The text views, the grid and the loading indicator are looked up by id and stored on
 * the activity. The click targets are also kept here so unbind can detach their listeners. unbind
 * clears everything once and throws if called again.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class SignInActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SignInActivity target;

    /**
     * Views that are only click targets are held here, not on the activity.
     */
    public View backClickView;

    public View buyLayoutView;

    public View signView;

    public View rechargeLayoutView;

    /**
     * findRequiredView fails at once if any of these ids is missing from the layout.
     */
    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tv_QianDao_text = Utils.findRequiredViewAsType(source, R.id.tv_QianDao_text, "field 'tv_QianDao_text'", TextView.class);
        target.tv_money_sign = Utils.findRequiredViewAsType(source, R.id.tv_money_sign, "field 'tv_money_sign'", TextView.class);
        // tv_sign is both a text field the activity restyles and the sign-in click target, so one
        // lookup serves both.
        target.tv_sign = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'"), R.id.tv_sign, "field 'tv_sign'", TextView.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener passes the clicked view, and onViewClicked switches on its id.
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        (backClickView = Utils.findRequiredView(source, R.id.back_click, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        (rechargeLayoutView = Utils.findRequiredView(source, R.id.rechargeLayout, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        (buyLayoutView = Utils.findRequiredView(source, R.id.buyLayout, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran.
        SignInActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tv_QianDao_text = null;
            target.tv_money_sign = null;
            target.tv_sign = null;
            target.recyclerView = null;
            target.avi = null;
            // Listeners are removed so the views stop referring to the activity through this
            // binding.
            signView.setOnClickListener(null);
            signView = null;
            backClickView.setOnClickListener(null);
            backClickView = null;
            rechargeLayoutView.setOnClickListener(null);
            rechargeLayoutView = null;
            buyLayoutView.setOnClickListener(null);
            buyLayoutView = null;
            // The base binding is released last.
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
