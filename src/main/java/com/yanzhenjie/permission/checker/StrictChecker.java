package com.yanzhenjie.permission.checker;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * <p>Strict checker: the standard check, then the permission's app op where it has one.</p>
 */
public class StrictChecker implements PermissionChecker {

    private static final PermissionChecker STANDARD_CHECKER = new StandardChecker();

    @Override
    public boolean hasPermission(Context context, String permission) {
        if (!STANDARD_CHECKER.hasPermission(context, permission)) {
            return false;
        }
        // App ops can be read this way only from Android 6 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // permissionToOp returns null for a permission without an app op. That case and a missing
        // AppOpsManager count as granted, since the standard check already passed.
        String op = AppOpsManager.permissionToOp(permission);
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (op == null || manager == null) {
            return true;
        }
        // checkOpNoThrow reports a bad op as MODE_ERRORED instead of throwing, and that counts as
        // denied.
        int mode = manager.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
        // MODE_DEFAULT leaves the decision to the standard check above.
        return mode != AppOpsManager.MODE_IGNORED && mode != AppOpsManager.MODE_ERRORED;
    }
}
