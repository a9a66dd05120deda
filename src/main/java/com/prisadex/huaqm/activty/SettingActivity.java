/*
 * A settings screen with a titled top bar and three rows that each open another screen: about,
 * feedback, or the privacy policy through PrivacyActivity.start with type 0. Row clicks reach
 * onViewClick through the listeners that SettingActivity_ViewBinding installs.
 */
package com.prisadex.huaqm.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prisadex.huaqm.f.BaseActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_ui;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("设置");
        // The back button uses the mipmap icon and QMUI's left-back id; pressing it only closes
        // this screen.
        topBar.addLeftImageButton(R.mipmap.back_icon,R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }


    @OnClick({R.id.layoutPrivacy, R.id.layoutAbout, R.id.layoutFeedback})
    void onViewClick(View v) {
        // Dispatches on the clicked view's id. There is no default branch, so any other id does
        // nothing.
        switch (v.getId()) {

            case R.id.layoutAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;

            case R.id.layoutFeedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                // Type 0 makes PrivacyActivity fetch the privacy policy rather than show the user
                // agreement.
                PrivacyActivity.start(SettingActivity.this, 0);
                break;
        }
    }

    public static void start(Context context) {

        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
