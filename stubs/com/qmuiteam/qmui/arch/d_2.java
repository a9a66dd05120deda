// Stand-in for QMUI arch's QMUISwipeBackActivityManager: keeps the stack of live activities.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

public final class d_2 implements Application.ActivityLifecycleCallbacks {

    private final Stack<Activity> activities = new Stack<>();

    /**
     * Each call registers a new tracker, whereas QMUI's QMUISwipeBackActivityManager.init creates
     * a single instance once.
     */
    public static void d(Application application) {
        application.registerActivityLifecycleCallbacks(new d_2());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        activities.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
}
