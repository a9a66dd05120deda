/*
 * Helpers that let Robolectric tests act on screens by the text a user sees. find walks a view
 * tree, dialogWith and tap work on the latest dialog, and click and idle drain the main looper so
 * work posted by a tap runs before the test asserts. await polls a condition while still draining
 * the looper, so results that other threads post back are delivered.
 */
package com.prisadex.huaqm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import org.robolectric.shadows.ShadowDialog;

/** Finds and taps what a user sees on screen. */
final class Ui {

    static View find(View view, String text) {
        // Only a TextView whose whole text equals the given text matches. Children are searched
        // depth-first in index order and the first hit wins; null means no match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest dialog that shows the text, or null. */
    static Dialog dialogWith(String text) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null ? dialog : null;
    }

    /** Taps the text, or the menu row that holds it. */
    static void tap(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        // The text must be present, because a null from find fails here with a
        // NullPointerException. The climb stops at the first ancestor that has a click listener or
        // is a QMUI menu row, since those rows handle the tap themselves.
        while (!view.hasOnClickListeners() && !(view instanceof QMUIDialogMenuItemView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static void click(View view) {
        view.performClick();
        // Runs what the click posted to the main looper, for example a dialog or a started
        // activity.
        idle();
    }

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets work on other threads finish and report to the main thread. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 50 ms, about 15 s. On timeout it returns quietly and leaves the
        // failure to the caller's assertion.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
