/*
 * Lets the user write text over a picture, pick its color and save the result as a PNG. The
 * picture path comes from the "imgPath" extra set by launch. The add button opens a dialog whose
 * confirmed text goes to the TextStickerView. The change-color button shows a palette of nine
 * swatches, and each swatch sets the text color and the preview background, then hides the
 * palette. Saving captures contentView's drawing cache into a PNG in the sign image directory, the
 * same way ImgSignActivity does.
 */
package com.prisadex.huaqm.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.prisadex.huaqm.App;
import com.prisadex.huaqm.d.BannerActivity;
import com.prisadex.huaqm.g.BitmapFileSaver;
import com.prisadex.huaqm.view.TextStickerView;

import java.util.ArrayList;

public class ImgTextActivity extends BannerActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.sticker)
    TextStickerView stickerView;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.contentView)
    ViewGroup contentView;

    @BindView(R.id.colorLayout)
    ViewGroup colorLayout;

    @BindView(R.id.textBg)
    View textBg;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArrayList<String> imgList =new ArrayList<>();
    private String imgPath;

    /**
     * Starts the screen with the picture path that initViews reads back under the "imgPath" key.
     */
    public static void launch(Context context,String imgPath){
        Intent i =new Intent(context,ImgTextActivity.class);
        i.putExtra("imgPath",imgPath);
        context.startActivity(i);
    }

    @Override
    protected void initViews(){

        topBar.addLeftImageButton(R.mipmap.back_icon,R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        topBar.setTitle("字体签名");
        topBar.addRightTextButton("保存",R.id.topbar_right_btn).setOnClickListener(this::onSaveClick);
        imgPath = getIntent().getStringExtra("imgPath");
        // Glide loads the path into iv, which sits inside contentView, so the picture is part of
        // the saved capture.
        Glide.with(context).load(imgPath).into(iv);

        // The second banner frame is found directly rather than through a bound field.
        loadBanner(bannerView,findViewById(R.id.bannerView2));
    }
    @Override
    protected void onContentReady(){
        super.onContentReady();
        topBar.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    private void onBackClick(View v){
        finish();
    }
    private void onSaveClick(View v){
        saveImage();
    }

    private void saveImage(){
        // prepareForSave runs before the capture so the image shows whatever state the text
        // sticker sets for saving.
        stickerView.prepareForSave();
        contentView.setDrawingCacheEnabled(true);
        // The cache is copied before being switched off, because disabling the drawing cache
        // destroys the cached bitmap.
        Bitmap bitmap =Bitmap.createBitmap(contentView.getDrawingCache());
        contentView.setDrawingCacheEnabled(false);
        if(bitmap!=null){
            // The file name is the current time in milliseconds, added straight after the
            // directory string, so that string must end with a separator.
            String imgPath =App.getInstance().getSignImageDir()+System.currentTimeMillis()+".png";
            BitmapFileSaver.save(bitmap,imgPath);
            BitmapFileSaver.scanFile(this,imgPath);
            showSuccessTip(contentView,"保存成功");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_text;
    }

    @OnClick
    public void onViewClick(View v){
        // All ids in this switch are wired by the generated binding, and any other id does
        // nothing. The content area hides the palette and changeColor shows it. Each swatch hides
        // the palette, sets textBg to its matching drawable and sets the text color. For example,
        // circle3 parses "#EB0E0B", which parseColor turns into the opaque value 0xFFEB0E0B
        // because a six-digit form gets a full alpha.
        switch (v.getId()){
            case R.id.add:
                showTextInputDialog();
                break;
            case R.id.contentView:
                colorLayout.setVisibility(View.GONE);
                break;
            case R.id.changeColor:
                colorLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.circle1:
                colorLayout.setVisibility(View.GONE);
                textBg.setBackgroundResource(R.drawable.circle1);
                stickerView.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.circle2:
                colorLayout.setVisibility(View.GONE);
                textBg.setBackgroundResource(R.drawable.circle2);
                stickerView.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.circle3:
                colorLayout.setVisibility(View.GONE);
                textBg.setBackgroundResource(R.drawable.circle3);
                stickerView.setTextColor(Color.parseColor("#EB0E0B"));
                break;
            case R.id.circle4:
                colorLayout.setVisibility(View.GONE);
                textBg.setBackgroundResource(R.drawable.circle4);
                stickerView.setTextColor(Color.parseColor("#3EB271"));
                break;
            case R.id.circle5:
                colorLayout.setVisibility(View.GONE);
                textBg.setBackgroundResource(R.drawable.circle5);
                stickerView.setTextColor(Color.parseColor("#E6E400"));
                break;
            case R.id.circle6:
                colorLayout.setVisibility(View.GONE);
                textBg.setBackgroundResource(R.drawable.circle6);
                stickerView.setTextColor(Color.parseColor("#A2E315"));
                break;
            case R.id.circle7:
                colorLayout.setVisibility(View.GONE);
                textBg.setBackgroundResource(R.drawable.circle7);
                stickerView.setTextColor(Color.parseColor("#20E87C"));
                break;
            case R.id.circle8:
                colorLayout.setVisibility(View.GONE);
                textBg.setBackgroundResource(R.drawable.circle8);
                stickerView.setTextColor(Color.parseColor("#036EE9"));
                break;
            case R.id.circle9:
                colorLayout.setVisibility(View.GONE);
                textBg.setBackgroundResource(R.drawable.circle9);
                stickerView.setTextColor(Color.parseColor("#5F15F6"));
                break;
        }
    }
    /**
     * Cancel only dismisses the dialog. Confirm reads the EditText at click time and passes the
     * text, even an empty one, to setText before dismissing.
     */
    private void showTextInputDialog(){
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("输入内容")
                .setPlaceholder("请输入文字")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // builder is final so this listener can reach the dialog's EditText after
                        // show has built it.
                        CharSequence text = builder.getEditText().getText();
                        stickerView.setText(text.toString());
                        dialog.dismiss();
                    }
                }).show();
    }

}
