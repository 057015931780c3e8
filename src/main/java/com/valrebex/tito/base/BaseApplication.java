package com.valrebex.tito.base;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.ActivityStackManager;
import app.core.PreferencesHelper;

/**
 * Sets up the stored preferences, the image loader, the activity stack and the refresh footer
 * before any screen starts.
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
        // The refresh layouts' footer: without one a load more never finishes.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((c, layout) -> new ClassicsFooter(c));
    }

    public static Context getContext() {
        return context;
    }
}
