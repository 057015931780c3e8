package com.valrebex.tito.base;

import android.view.View;

import butterknife.Unbinder;

/**
 * BaseActivity binds no views of its own; the screens' bindings extend this one.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    public BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        target = null;
    }
}
