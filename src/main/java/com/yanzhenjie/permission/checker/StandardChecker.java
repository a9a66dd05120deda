/*
 * Reports a permission as granted only when ContextCompat.checkSelfPermission returns
 * PERMISSION_GRANTED; StrictChecker and DoubleChecker run this as their first step.
 */
package com.yanzhenjie.permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * <p>Standard checker: the granted state the system reports.</p>
 */
public class StandardChecker implements PermissionChecker {

    @Override
    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
