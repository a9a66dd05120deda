package com.yanzhenjie.permission.runtime;

import android.os.Build;

import com.yanzhenjie.permission.source.Source;

/**
 * <p>Makes the runtime request for a source.</p>
 */
public class RequestFactory {

    /**
     * From Android 6 on the user is asked; below, permissions are only checked.
     */
    public static PermissionRequest create(Source source) {
        // Below M runtime permissions do not exist, so LRequest only checks and never asks the
        // user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new MRequest(source);
        }
        return new LRequest(source);
    }
}
