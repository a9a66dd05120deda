/*
 * Asks for consent to the user agreement and the privacy policy. showIfNeeded checks the private
 * "privacy" preferences. If consent is missing, it builds a message with two clickable titles that
 * open PrivacyActivity and shows a dialog that cannot be cancelled, so the user must pick one of
 * the two actions. Only acceptance stores the flag, so after a rejection the dialog appears again
 * on the next call.
 */
package com.prisadex.huaqm.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.prisadex.huaqm.activty.PrivacyActivity;

/**
 * The consent dialog of the first start, linking the user agreement and the privacy policy.
 */
public class PrivacyGate {

    public interface PrivacyGateListener {
        void onAccepted();

        void onRejected();
    }

    /**
     * Returns false when consent was given before; otherwise shows the dialog and returns true.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyGateListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install or cleared app data shows the dialog.
        if (prefs.getBoolean("agreed", false)) {
            return false;
        }
        SpannableStringBuilder message = new SpannableStringBuilder("欢迎使用！请阅读并同意");
        // The type passed to PrivacyActivity.start is 1 for the agreement title and 0 for the
        // policy title.
        link(message, activity, "《用户协议》", 1);
        message.append("和");
        link(message, activity, "《隐私政策》", 0);
        message.append("后开始使用。");
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    listener.onRejected();
                })
                .addAction("同意", (dialog, index) -> {
                    // Stored before the listener runs. apply writes to disk later, but the
                    // in-memory value is already true for any following check.
                    prefs.edit().putBoolean("agreed", true).apply();
                    dialog.dismiss();
                    listener.onAccepted();
                })
                .show();
        return true;
    }

    private static void link(SpannableStringBuilder message, Activity activity, String text, int type) {
        // The span covers only the appended text: it starts at the length before the append and
        // ends at the length after it.
        int start = message.length();
        message.append(text);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
