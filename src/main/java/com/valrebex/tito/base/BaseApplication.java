package com.valrebex.tito.base;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.core.ActivityStackManager;
import app.core.PreferencesHelper;

/**
 * Sets up the stored preferences and the activity stack before any screen starts.
 */
public class BaseApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        PreferencesHelper.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(ActivityStackManager.getLifecycleCallbacks());
    }

    public static Context getContext() {
        return context;
    }
}
