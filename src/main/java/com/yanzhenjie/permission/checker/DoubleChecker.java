package com.yanzhenjie.permission.checker;

import android.content.Context;

/**
 * <p>Both checkers: granted only when the standard and the strict check agree.</p>
 */
public class DoubleChecker implements PermissionChecker {

    /**
     * Both checkers are stateless and shared by every instance.
     */
    private static final PermissionChecker STANDARD_CHECKER = new StandardChecker();
    private static final PermissionChecker STRICT_CHECKER = new StrictChecker();

    @Override
    public boolean hasPermission(Context context, String permission) {
        // Short-circuits, so the strict check runs only when the standard check passes.
        return STANDARD_CHECKER.hasPermission(context, permission) && STRICT_CHECKER.hasPermission(context, permission);
    }
}
