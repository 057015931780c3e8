package com.valrebex.tito.utils;

import android.content.Context;
import android.text.TextUtils;

import app.core.PreferencesHelper;
import cn.jpush.android.api.JPushInterface;

/**
 * Work done once the main screen opens for a logged-in user: the push alias is set to the user's
 * id, so pushes meant for this user reach this device. Nothing is done before a login.
 */
public class AppInitHelper {

    public static void init(Context context) {
        String loginId = PreferencesHelper.getInstance().getString("login_id", "");
        if (!TextUtils.isEmpty(loginId)) {
            JPushInterface.setAlias(context.getApplicationContext(), 0, loginId);
        }
    }
}
