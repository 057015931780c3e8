/*
 * Keeps a static stack of live activities, fed by the nested lifecycle tracker, which must be
 * registered with the Application through getLifecycleCallbacks before the other methods see any
 * activity. Creating an activity moves it to the top and destroying it removes it, so
 * getTopActivity returns the most recently created activity that is still alive. The start helpers
 * launch from that top activity and can finish it.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.Stack;

@TargetApi(14)
public class ActivityStackManager {
    public static Stack<Activity> activityStack = new Stack<Activity>();
    public static final ActivityLifecycleTracker lifecycleCallbacks = new ActivityLifecycleTracker();

    /**
     * 获取Activity 堆栈
     */
    public static Stack getActivityStack() {
        return activityStack;
    }

    /**
     * Removing before finishing means the stack stops reporting this activity as top at once; the
     * later destroy callback's remove then finds nothing and does nothing.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 获取ActivityLifecycle
     */
    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /**
     * 获取栈顶的Activity
     */
    public static Activity getTopActivity() {
        // Returns null when no activity has been tracked yet, instead of letting peek throw
        // EmptyStackException.
        Activity activity = null;
        if (!activityStack.isEmpty())
            activity = activityStack.peek();
        return activity;
    }

    public static void startActivity(Class targetClz) {
        startActivityAndFinish(targetClz, false);
    }

    /**
     * 开启指定的Activity，是否finish之前的Activity
     */
    public static void startActivityAndFinish(Class targetClz, boolean isFinish) {
        // Requires a tracked activity: on an empty stack this is null and the next line throws a
        // NullPointerException.
        Activity activity = getTopActivity();
        activity.startActivity(new Intent(activity, targetClz));
        if (isFinish) {
            finishActivity(activity);
        }
    }

    public static class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Removing first keeps each activity in the stack only once, and places it at the top
            // even if it was already present.
            getActivityStack().remove(activity);
            getActivityStack().push(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            getActivityStack().remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    }
}
