/*
 * Answers a runtime permission request without asking the user. start() checks each stored
 * permission with StrictChecker, then passes either the whole list to onGranted or the failing
 * ones to onDenied. The builder methods only store their arguments, so permission(...) must be set
 * before start(), which iterates that array. No rationale is shown and no request is made, so the
 * result depends only on the current grant and app-op state.
 */
package com.yanzhenjie.permission.runtime;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.checker.PermissionChecker;
import com.yanzhenjie.permission.checker.StrictChecker;
import com.yanzhenjie.permission.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class LRequest implements PermissionRequest {

    private static final PermissionChecker STRICT_CHECKER = new StrictChecker();

    private Source source;

    private Action<List<String>> granted;
    private Action<List<String>> denied;

    private String[] permissions;

    LRequest(Source source) {
        this.source = source;
    }

    @Override
    public PermissionRequest rationale(Rationale<List<String>> rationale) {
        // Not support.
        return this;
    }

    @Override
    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @Override
    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    @Override
    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    @Override
    public void start() {
        // Filter out the denied permissions.
        List<String> deniedList = getDeniedPermissions(source, permissions);
        // An empty list means every permission passed the strict check; with two granted
        // permissions, onGranted receives both.
        if (deniedList.isEmpty()) {
            callbackSucceed();
        } else {
            callbackFailed(deniedList);
        }
    }

    /**
     * Notify denied permissions.
     */
    private void callbackFailed(List<String> deniedList) {
        if (denied != null) {
            denied.onAction(deniedList);
        }
    }

    /**
     * Notify granted permissions.
     */
    private void callbackSucceed() {
        if (granted != null) {
            List<String> grantList = Arrays.asList(permissions);
            // If the granted action throws, the exception is dropped and the same full list goes
            // to onDenied, so the caller sees a denial instead.
            try {
                granted.onAction(grantList);
            } catch (Exception ignored) {
                callbackFailed(grantList);
            }
        }
    }

    /**
     * Filter the hand denied permissions.
     */
    private static List<String> getDeniedPermissions(Source source, String... permissions) {
        // Failing permissions are collected in input order; a failing permission listed twice
        // appears twice.
        List<String> deniedPermissions = new ArrayList<>(1);
        for (String permission : permissions) {
            if (!STRICT_CHECKER.hasPermission(source.getContext(), permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }
}
