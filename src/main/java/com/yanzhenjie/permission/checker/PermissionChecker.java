package com.yanzhenjie.permission.checker;

import android.content.Context;

/**
 * <p>Permission checker.</p>
 */
public interface PermissionChecker {

    /**
     * @return true when the permission is granted.
     */
    boolean hasPermission(Context context, String permission);
}
