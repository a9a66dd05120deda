/*
 * Lets the user draw a signature in SignatureView and returns it to the caller as a PNG file path.
 * start opens the screen with request code 10010. The Save button runs saveSignature, which goes
 * through the k_2 chain. In that chain's callback, the drawn bitmap is written under the app's
 * sign directory and the activity finishes with RESULT_OK and an "imgPath" extra. Banners are
 * loaded into two containers during view setup.
 */
package com.prisadex.huaqm.activty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prisadex.huaqm.App;
import com.prisadex.huaqm.d.BannerActivity;
import com.prisadex.huaqm.g.BitmapFileSaver;
import com.prisadex.huaqm.view.SignatureView;

import f.c.a.e_2;
import f.c.a.k_2;

import java.util.List;

public class SignActivity extends BannerActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.signature)
    SignatureView signatureView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initViews() {

        topBar.addLeftImageButton(R.mipmap.back_icon,R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(this::onSaveClicked);

        // The second container is looked up here by id rather than bound through a field.
        loadBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void onSaveClicked(View v) {

        saveSignature();
    }


    private void onBackClicked(View v) {
        finish();
    }


    private void saveSignature() {

        k_2.j(context)
                .e("android.permission.MANAGE_EXTERNAL_STORAGE")
                .f(new e_2() {
                    @Override
                    public void a(List<String> list, boolean all) {

                        // When all is false, nothing is saved and the screen stays open with a
                        // tip.
                        if (all) {

                            // getTouched false means nothing was drawn, so saving is refused.
                            if (signatureView.getTouched()) {


                                Bitmap bitmap = signatureView.getPaintBitmap();
                                // The name is the current millisecond time plus ".png", appended
                                // directly to getSignDir, giving for example
                                // <signDir>123456789.png. That directory string must therefore end
                                // with a separator.
                                String filePath = App.getInstance().getSignDir() + System.currentTimeMillis() + ".png";
                                BitmapFileSaver.save(bitmap, filePath);
                                Intent i = new Intent();
                                i.putExtra("imgPath", filePath);
                                // Callers read "imgPath" from the result Intent for request code
                                // 10010.
                                setResult(RESULT_OK, i);
                                finish();

                            } else {
                                showTip(signatureView, "请先签名");
                            }


                        } else {

                            showTip(signatureView, "无法访问相册");
                        }
                    }

                });
    }


    /**
     * The caller's onActivityResult must match request code 10010 to receive the path.
     */
    public static void start(Activity activity) {

        activity.startActivityForResult(new Intent(activity, SignActivity.class), 10010);
    }

}
