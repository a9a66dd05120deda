/*
 * Opens the app's system settings page through PermissionActivity, which reports back through
 * onRequestCallback. That callback runs the comeback listener on the main thread 100 ms later. The
 * posted task reads the field only when it runs, so the listener must be set by then; a null
 * listener is skipped.
 */
package com.yanzhenjie.permission.runtime.setting;

import com.yanzhenjie.permission.PermissionActivity;
import com.yanzhenjie.permission.Setting;
import com.yanzhenjie.permission.source.Source;
import com.yanzhenjie.permission.task.MainExecutor;

/**
 * <p>Encapsulation to Request Settings.</p>
 */
public class SettingRequest implements Setting, PermissionActivity.RequestListener {

    private static final MainExecutor EXECUTOR = new MainExecutor();

    private Source source;

    private ComebackListener comebackListener;

    public SettingRequest(Source source) {
        this.source = source;
    }

    @Override
    public Setting setComebackListener(ComebackListener listener) {
        this.comebackListener = listener;
        return this;
    }


    @Override
    public void start() {
        // Passing this object as the listener routes PermissionActivity's callback back to
        // onRequestCallback.
        PermissionActivity.permissionSetting(source.getContext(), this);
    }

    @Override
    public void onRequestCallback() {
        // Runs comebackListener after a 100 ms delay. Does nothing while it is null.
        EXECUTOR.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (comebackListener != null)
                    comebackListener.onComeback();
            }
        }, 100);
    }
}
