/*
 * Adapts a plain Context to the Source operations and behaves differently when that context is an
 * Activity. An Activity starts screens normally, can return results and answers rationale queries
 * directly. Any other context adds FLAG_ACTIVITY_NEW_TASK, starts without a result, and answers
 * rationale queries through a reflective PackageManager call.
 */
package com.yanzhenjie.permission.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * <p>Context operator source.</p>
 */
public class ContextSource extends Source {

    private Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task; setFlags replaces
            // any flags the intent already had.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Without an Activity no result can come back, so requestCode goes unused here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isShowRationalePermission(String permission) {
        // Below Android M there are no runtime permissions, so no rationale is reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            if (context instanceof Activity) {
                return ((Activity) context).shouldShowRequestPermissionRationale(permission);
            } else {
                PackageManager packageManager = context.getPackageManager();
                Class clazz = packageManager.getClass();
                try {
                    Method method = clazz.getMethod("shouldShowRequestPermissionRationale", String.class);
                    if (!method.isAccessible()) {
                        method.setAccessible(true);
                    }
                    return (boolean) method.invoke(packageManager, permission);
                } catch (Exception e) {
                    return false;
                }
            }
        }
    }
}
