package com.yanzhenjie.permission.runtime;

import android.content.Context;
import android.util.Log;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.PermissionActivity;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.checker.DoubleChecker;
import com.yanzhenjie.permission.checker.PermissionChecker;
import com.yanzhenjie.permission.checker.StandardChecker;
import com.yanzhenjie.permission.source.Source;
import com.yanzhenjie.permission.task.MainExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Flow: check with STANDARD_CHECKER, offer a rationale for the failures, request them through
 * PermissionActivity, then recheck every permission with DOUBLE_CHECKER once the activity reports back.
 */
class MRequest implements PermissionRequest, RequestExecutor, PermissionActivity.RequestListener {

    /**
     * Shared by all requests, and posts to the main looper.
     */
    private static final MainExecutor EXECUTOR = new MainExecutor();
    private static final PermissionChecker STANDARD_CHECKER = new StandardChecker();
    private static final PermissionChecker DOUBLE_CHECKER = new DoubleChecker();

    private Source source;

    private Action<List<String>> granted;
    private Action<List<String>> denied;

    private String[] permissions;
    /**
     * Set by start(). It stays null until then, and execute() passes it on as it is.
     */
    private String[] deniedPermissions;

    /**
     * The default rationale continues at once, so without a custom one the request is never held
     * back.
     */
    private Rationale<List<String>> rationale = new Rationale<List<String>>() {
        @Override
        public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
            executor.execute();
        }
    };

    MRequest(Source source) {
        this.source = source;
    }

    @Override
    public PermissionRequest rationale(Rationale<List<String>> listener) {
        // Must not be null if any denied permission needs a rationale, because start() calls it
        // without a check.
        this.rationale = listener;
        return this;
    }

    @Override
    public PermissionRequest permission(String... permissions) {
        // Must be set before start(), since both the first check and the final recheck loop over
        // this array.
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
    public void execute() {
        // Requests only the permissions that failed the first check. deniedPermissions is set in
        // start(), so execute() must not run before start().
        PermissionActivity.requestPermission(source.getContext(), deniedPermissions, this);
    }

    /**
     * Called when PermissionActivity reports back. The recheck runs on the main thread 100 ms
     * later, whatever thread calls this, and it covers every permission, not only those requested.
     */
    @Override
    public void onRequestCallback() {
        // Delay 100ms before checking the result.
        EXECUTOR.postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatchCallback();
            }
        }, 100);
    }

    @Override
    public void start() {
        // Filter out the denied permissions.
        List<String> deniedList = getDeniedPermissions(STANDARD_CHECKER, source, permissions);
        // Kept as a field so execute() requests the same set when the rationale calls it later.
        deniedPermissions = deniedList.toArray(new String[deniedList.size()]);

        // No permission failed, which is also the case for an empty array. The result is reported
        // at once without asking, but still through DOUBLE_CHECKER, so start() can end in denied
        // without the user seeing anything.
        if (!(deniedPermissions.length > 0)) {
            dispatchCallback();
        } else {
            List<String> rationaleList = getRationalePermissions(source, deniedPermissions);
            if (rationaleList.size() > 0) {
                // The rationale receives only permissions for which source.isShowRationalePermission
                // returns true. The request goes ahead only if it calls execute() on the executor it
                // is given.
                rationale.showRationale(source.getContext(), rationaleList, this);
            } else {
                // No permission needs a rationale, so ask at once.
                execute();
            }
        }
    }

    /**
     * Dispatch the result, callback to the processing method is called.
     */
    private void dispatchCallback() {
        // The final result uses DOUBLE_CHECKER rather than STANDARD_CHECKER, so it can differ from
        // the first check.
        List<String> deniedList = getDeniedPermissions(DOUBLE_CHECKER, source, permissions);
        if (deniedList.isEmpty()) {
            callbackSucceed();
        } else {
            callbackFailed(deniedList);
        }
    }

    /**
     * Notify denied permissions.
     */
    private void callbackFailed(List<String> deniedPermissions) {
        // With no denied callback the result is dropped.
        if (denied != null) {
            denied.onAction(deniedPermissions);
        }
    }

    /**
     * Notify granted permissions.
     */
    private void callbackSucceed() {
        if (granted != null) {
            // Reports every requested permission, not only those the user was asked for.
            List<String> grantedList = Arrays.asList(permissions);
            // A throwing granted callback is logged and its list is reported as denied, so both
            // callbacks may fire.
            try {
                granted.onAction(grantedList);
            } catch (Exception e) {
                Log.e("AndPermission", "Please check the onGranted() method body for bugs.", e);
                callbackFailed(grantedList);
            }
        }
    }

    /**
     * Filter the hand denied permissions.
     */
    private static List<String> getDeniedPermissions(PermissionChecker checker, Source source, String... permissions) {
        // Keeps the input order, and duplicates stay in the list.
        List<String> deniedPermissions = new ArrayList<>(1);
        for (String permission : permissions) {
            if (!checker.hasPermission(source.getContext(), permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * Filter the hand denied permissions: whether you can show a rationale user interface.
     */
    private static List<String> getRationalePermissions(Source source, String... permissions) {
        List<String> rationalePermissions = new ArrayList<>(1);
        for (String permission : permissions) {
            if (source.isShowRationalePermission(permission))
                rationalePermissions.add(permission);
        }
        return rationalePermissions;
    }
}
