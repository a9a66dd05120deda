/*
 * Template for screens. onCreate applies the optional full-screen flag, inflates getLayoutId,
 * binds the ButterKnife fields and calls initViews, then posts onContentReady so that it runs
 * after layout. The class also owns at most one loading dialog at a time, and shows short tips
 * with one of four icons that dismiss themselves.
 */
package com.prisadex.huaqm.f;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds its views, then calls the screen's hooks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The same object as this, typed as Activity for use by subclasses.
     */
    protected Activity context;

    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isFullScreen()) {
            // Subclasses opt in by overriding isFullScreen; the flag is set before setContentView
            // builds the content.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        context = this;
        // Binding needs the inflated content, so it must follow setContentView, and initViews then
        // sees the bound fields.
        ButterKnife.bind(this);
        initViews();
        // Posted, so it runs once the content has been laid out.
        getWindow().getDecorView().post(this::onContentReady);
    }

    protected abstract int getLayoutId();

    protected boolean isFullScreen() {
        return false;
    }

    protected void initViews() {
    }

    protected void onContentReady() {
    }

    public void showLoading(String text) {
        // Dismisses any earlier dialog first, so only one loading dialog is tracked and none is
        // left open without a reference.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that a second hideLoading does nothing.
            loadingDialog = null;
        }
    }

    public void showTip(View view, String text) {
        showTip(view, text, QMUITipDialog.Builder.ICON_TYPE_NOTHING);
    }

    public void showSuccessTip(View view, String text) {
        showTip(view, text, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    public void showErrorTip(View view, String text) {
        showTip(view, text, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    public void showWarningTip(View view, String text) {
        showTip(view, text, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    // A short tip of the given kind that goes away by itself.
    private void showTip(View view, String text, int iconType) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(text).create();
        tip.show();
        // Dismissed after 1500 ms through the given view's message queue. The tip is not tracked,
        // so hideLoading does not affect it.
        view.postDelayed(tip::dismiss, 1500);
    }
}
