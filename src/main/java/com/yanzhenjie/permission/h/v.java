package com.yanzhenjie.permission.h;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * <p>Strict checker: the standard check, then the permission's app op where it has one.</p>
 */
public class v implements l {

    private static final l a = new s();

    @Override
    public boolean a(Context context, String permission) {
        if (!a.a(context, permission)) {
            return false;
        }
        // App ops can be read this way only from Android 6 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        String op = AppOpsManager.permissionToOp(permission);
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (op == null || manager == null) {
            return true;
        }
        int mode = manager.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
        // MODE_DEFAULT leaves the decision to the standard check above.
        return mode != AppOpsManager.MODE_IGNORED && mode != AppOpsManager.MODE_ERRORED;
    }
}
