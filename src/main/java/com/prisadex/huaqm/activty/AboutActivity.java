/*
 * Shows a static about screen whose title bar gets an "关于我们" title and a back button that closes
 * the activity, and whose version label is filled with a fixed string.
 */
package com.prisadex.huaqm.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prisadex.huaqm.f.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The button is created with the shared left-back item id, and its listener only finishes
        // this activity.
        topBar.addLeftImageButton(R.mipmap.back_icon,R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        // The version text is a literal here and is not read from the installed package.
        tvVersion.setText("V1.1");
    }

    @Override
    protected int getLayoutId() {
        // Names the layout this activity uses for its content.
        return R.layout.about_ui;
    }

    private void onBackClick(View v){
        finish();
    }
}
