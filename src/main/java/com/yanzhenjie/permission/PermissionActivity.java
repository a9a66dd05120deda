package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * <p>Transparent activity that asks for permissions or opens this app's settings page, and
 * reports back once done.</p>
 */
public final class PermissionActivity extends Activity {

    private static final String KEY_PERMISSIONS = "KEY_INPUT_PERMISSIONS";
    private static final int CODE_PERMISSION = 1;
    private static final int CODE_SETTING = 2;

    // A listener can't go in an Intent, so the pending one waits here.
    private static RequestListener sListener;

    /**
     * Asks the user for the permissions.
     */
    public static void requestPermission(Context context, String[] permissions, RequestListener listener) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_PERMISSIONS, permissions);
        start(context, intent, listener);
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void permissionSetting(Context context, RequestListener listener) {
        start(context, new Intent(context, PermissionActivity.class), listener);
    }

    private static void start(Context context, Intent intent, RequestListener listener) {
        // Only one request can wait at a time: a new start replaces an unanswered listener.
        sListener = listener;
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that isn't an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity still waits for the answer to the first start.
        if (savedInstanceState != null) {
            return;
        }
        String[] permissions = getIntent().getStringArrayExtra(KEY_PERMISSIONS);
        // No permissions extra means the settings page was asked for.
        if (permissions != null) {
            requestPermissions(permissions, CODE_PERMISSION);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            // The result code is not looked at; coming back from the settings is itself the
            // answer.
            startActivityForResult(intent, CODE_SETTING);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The results are not passed on; the listener has to check the permissions itself.
        report();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        report();
    }

    private void report() {
        RequestListener listener = sListener;
        // Cleared before the call, so each listener runs at most once and the static field no
        // longer holds it.
        sListener = null;
        if (listener != null) {
            listener.onRequestCallback();
        }
        // Finishes in every case, so this transparent activity never stays open.
        finish();
    }

    /**
     * Called once the user has answered or is back from the settings.
     */
    public interface RequestListener {

        void onRequestCallback();
    }
}
