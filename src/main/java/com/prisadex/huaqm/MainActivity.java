/*
 * Main screen where the user picks an image by camera or album, then one of three editors opens
 * depending on which of four tiles was tapped. A tile click stores its id in viewId and shows a
 * two-item menu. The chosen source returns a file path through imagePicker's callback or through
 * onActivityResult with request code 10010, and openEditor routes on the stored viewId. initViews
 * sets up the top bar and banner and registers imagePicker. onContentReady asks for camera and
 * storage access and opens the same menu once they are granted.
 */
package com.prisadex.huaqm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rmondjone.camera.CameraActivity;
import com.prisadex.huaqm.activty.ExtractActivity;
import com.prisadex.huaqm.activty.ImgSignActivity;
import com.prisadex.huaqm.activty.ImgTextActivity;
import com.prisadex.huaqm.activty.SettingActivity;
import com.prisadex.huaqm.d.AppConfig;
import com.prisadex.huaqm.d.BannerActivity;
import com.prisadex.huaqm.d.BannerManager;
import com.prisadex.huaqm.g.PermissionUtil;
import com.prisadex.pickmedialib.PickMediaContract;
import com.prisadex.pickmedialib.PickMediaOptions;
import com.prisadex.pickmedialib.PickMediaResult;

import f.c.a.d_2;
import f.c.a.e_2;
import f.c.a.k_2;

import java.io.File;
import java.util.List;

public class MainActivity extends BannerActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Id of the last tapped tile, read by openEditor only when a path arrives. If the menu comes
     * from onContentReady, it still holds the previous tile's id, or 0 before any tap, and 0
     * routes to ImgSignActivity.
     */
    private int viewId;

    /**
     * Assigned in initViews and launched from pickFromAlbum's callback.
     */
    private ActivityResultLauncher<PickMediaOptions> imagePicker;

    @OnClick({R.id.iv5, R.id.iv2, R.id.iv3, R.id.iv4})
    public void onViewClick(View view){
        viewId = view.getId();
        handleClick();
    }

    private void openEditor(String path){
        // iv4 opens the text editor, iv2 and iv3 open the extract screen, and iv5 or any other
        // value, including 0, opens the sign editor.
        if (viewId == R.id.iv4){
            ImgTextActivity.launch(context,path);
        }else if (viewId == R.id.iv2 || viewId == R.id.iv3){
            ExtractActivity.LAUNCHER.start(context,path);
        }else{
            ImgSignActivity.launch(context, path);
        }
    }

    private void handleClick(){
        showPickDialog();
    }

    private void openSettings(View view) {
        SettingActivity.start(context);
    }

    private void pickFromAlbum(){
        k_2.j(this)
                .e(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .f(new e_2() {
                    @Override
                    public void a(List<String> permissions, boolean isAllGranted) {
                        // Only when this flag is true is a PickMediaOptions prepared and the
                        // picker launched; otherwise a toast says the album can't be opened.
                        if (isAllGranted){
                            PickMediaOptions options = new PickMediaOptions();
                            options.prepare();
                            imagePicker.launch(options);
                         }else{
                            Toast.makeText(context, "无法访问相册！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void b(List<String> permissions, boolean never) {
                        d_2.a(this,permissions,never);
                    }
                });
    }

    private void setupBanner() {
        // adsDisabled skips both the manager setup and loadBanner.
        if (AppConfig.adsDisabled){
            return;
        }
        // In mode 2 the shared BannerManager is attached to this activity and hidden before
        // loadBanner runs.
        if (AppConfig.adsMode == 2){
            BannerManager manager = BannerManager.getInstance();
            manager.attach(this);
            manager.setVisible(false);
        }
        loadBanner(bannerView,findViewById(R.id.bannerView2));
    }

    private void showPickDialog(){
        String[] items = new String[]{"拍照","本地相册"};
        com.qmuiteam.qmui.widget.dialog.QMUIDialog.MenuDialogBuilder dialog = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MenuDialogBuilder(context);
        dialog.addItems(items, (dialog1, which) -> {
            // Index 0 is the camera entry and 1 the album entry; the dialog is dismissed after
            // either choice.
            if (which == 0){
                openCamera();
            }else{
                pickFromAlbum();
            }
            dialog1.dismiss();
        });
        dialog.show();
    }

    private void openCamera(){
        // 10010 is the request code that onActivityResult matches to take this result.
        CameraActivity.m(this,10010, CameraActivity.c.IDCARD_POSITIVE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        topBar.setTitle(getString(R.string.app_name));
        View rightBtn = topBar.addRightImageButton(R.mipmap.setting_icon, R.id.topbar_right_btn);
        rightBtn.setOnClickListener(this::openSettings);

        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

        setupBanner();

        imagePicker = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public void onActivityResult(PickMediaResult result) {
                // When isSuccess is false nothing happens; otherwise only the first selected
                // item's path is used.
                if (result.isSuccess()){
                    String path = result.getSelected().get(0).getPath();
                    openEditor(path);
                }
            }
        });
    }

    @Override
    protected void onContentReady() {
        super.onContentReady();

        PermissionUtil.request(context, new PermissionUtil.Callback() {
            @Override
            public void onGranted() {
                showPickDialog();
            }
        }, Manifest.permission.CAMERA,Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 10010){
            // Reads the imagePath extra and turns it into a file Uri and back into a path string,
            // then routes it the same way as an album pick.
            String path = Uri.fromFile(new File(data.getStringExtra("imagePath"))).getPath();
            openEditor(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
