/*
 * Shows a feedback form whose submit button, bound through FeedbackActivity_ViewBinding, displays
 * a thank-you toast and then closes the screen, while the top-bar back button closes it without
 * the toast.
 */
package com.prisadex.huaqm.activty;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prisadex.huaqm.f.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        // The back button reuses the shared left-back item id, and its listener only calls finish.
        topBar.addLeftImageButton(R.mipmap.back_icon,R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
    }
    /**
     * The annotation lists no ids, but the generated binding attaches this method to R.id.submit.
     */
    @OnClick
    public void onClick(View v){
        // The toast is shown before finish, so it stays visible after the activity closes.
        Toast.makeText(this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
    private void onBackClick(View v){
        finish();
    }
}
