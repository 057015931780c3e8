/*
 * Binds the four views of the set-password screen to SetPasswordActivity fields. Taps on tv_login
 * go to its onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the
 * listener and can succeed only once; a second call throws IllegalStateException.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;

public class SetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SetPasswordActivity target;

    /**
     * Kept only so unbind can remove the listener from the login view.
     */
    public View loginView;

    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // One lookup fills both the activity field and the local view that receives the listener.
        target.tv_login = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'"), R.id.tv_login, "field 'tv_login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    }

    @Override
    public void unbind() {
        SetPasswordActivity target = this.target;
        // A null target means unbind already ran.
        if (target != null) {
            this.target = null;
            target.et_phone = null;
            target.et_code = null;
            target.tv_login = null;
            target.tv_account = null;
            loginView.setOnClickListener(null);
            loginView = null;
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
