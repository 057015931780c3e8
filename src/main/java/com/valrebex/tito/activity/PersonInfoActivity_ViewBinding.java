/*
 * Binds the views of the personal info screen to PersonInfoActivity fields and routes clicks on
 * seven views to its onViewClicked. The constructor looks up each view in source by id and either
 * stores it on the activity or keeps it here. Each click target gets a DebouncingOnClickListener
 * that passes the clicked view along, so the activity tells the clicks apart by view id. unbind
 * undoes both halves and can succeed only once; a second call throws.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public PersonInfoActivity target;

    /**
     * Each click-target view is kept only so unbind can detach its listener. Apart from the head
     * image, these views have no field on the activity.
     */
    public View backClickView;

    public View headCircleView;

    public View imgLayoutView;

    public View nickLayoutView;

    public View sexLayoutView;

    public View birthLayoutView;

    public View signatureLayoutView;

    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids fails here. The
     * exception names the field or method from the description string, before the activity can use
     * a half-bound screen.
     */
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The head image is both a field and a click target. The one lookup result is cast into
        // the activity field and also kept in view for the listener below.
        target.iv_head_circle = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_head_circle, "field 'iv_head_circle' and method 'onViewClicked'"), R.id.iv_head_circle, "field 'iv_head_circle'", CircleImageView.class);
        headCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same onViewClicked with the clicked view, so its id
                // picks the branch in the activity.
                target.onViewClicked(v);
            }
        });
        // These six text views are display-only. They get no listener and so need no view field
        // here.
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
        target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        (backClickView = Utils.findRequiredView(source, R.id.back_click, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        (sexLayoutView = Utils.findRequiredView(source, R.id.sex_click_layout, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        (signatureLayoutView = Utils.findRequiredView(source, R.id.signature_click_layout, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        (birthLayoutView = Utils.findRequiredView(source, R.id.birth_click_layout, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        (imgLayoutView = Utils.findRequiredView(source, R.id.img_click_layout, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        (nickLayoutView = Utils.findRequiredView(source, R.id.nick_click_layout, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the method null the field first and still clear the
        // activity's view fields.
        PersonInfoActivity target = this.target;
        if (target != null) {
            this.target = null;
            // The activity fields are nulled so the activity no longer holds views of a torn-down
            // layout.
            target.iv_head_circle = null;
            target.tv_nick = null;
            target.tv_user_id = null;
            target.tv_sex = null;
            target.tv_birth = null;
            target.tv_signature = null;
            target.tv_city = null;
            // Detaching each listener breaks the link from the view back to this binding and,
            // through the captured target, to the activity.
            headCircleView.setOnClickListener(null);
            headCircleView = null;
            backClickView.setOnClickListener(null);
            backClickView = null;
            sexLayoutView.setOnClickListener(null);
            sexLayoutView = null;
            signatureLayoutView.setOnClickListener(null);
            signatureLayoutView = null;
            birthLayoutView.setOnClickListener(null);
            birthLayoutView = null;
            imgLayoutView.setOnClickListener(null);
            imgLayoutView = null;
            nickLayoutView.setOnClickListener(null);
            nickLayoutView = null;
            // The base binding is released last, after this class's own views.
            super.unbind();
        } else {
            // Reached on a second unbind, since the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
