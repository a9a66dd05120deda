/*
 * A launch screen that routes through PrivacyGate before opening LauncherActivity. If the gate
 * shows its dialog, acceptance opens LauncherActivity and rejection just closes this screen. If no
 * dialog is needed, LauncherActivity opens at once. Every path finishes this activity, so it does
 * not stay on the back stack.
 */
package com.prisadex.huaqm.activty;

import android.content.Intent;

import com.iqtti.qianming.R;
import com.prisadex.huaqm.f.BaseActivity;
import com.prisadex.huaqm.view.PrivacyGate;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {

        // the gate returns false when no consent dialog has to be shown
        if (!PrivacyGate.showIfNeeded(this, new PrivacyGate.PrivacyGateListener() {
            @Override
            public void onAccepted() {

                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onRejected() {
                // Rejection finishes without opening LauncherActivity.
                finish();
            }
        })){

            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }
}
