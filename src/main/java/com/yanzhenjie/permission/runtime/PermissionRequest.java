package com.yanzhenjie.permission.runtime;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;

import java.util.List;

/**
 * <p>Runtime permission request.</p>
 */
public interface PermissionRequest {

    /**
     * Rationale shown before asking for permissions the user has refused before.
     */
    PermissionRequest rationale(Rationale<List<String>> rationale);

    /**
     * Replaces any earlier list. Must be called before start().
     */
    PermissionRequest permission(String... permissions);

    PermissionRequest onGranted(Action<List<String>> granted);

    PermissionRequest onDenied(Action<List<String>> denied);

    /**
     * Reports through onGranted or onDenied. One start can fire both if onGranted throws.
     */
    void start();
}
