/*
 * Lets the user place saved signature images over a picture and save the result as a PNG. The
 * picture path comes from the "imgPath" extra set by launch and is loaded into iv. A horizontal
 * list shows every file in the app's sign directory, and tapping an entry decodes that file and
 * adds it to the StickerView. Saving captures contentView's drawing cache into a new PNG in the
 * sign image directory and passes the path to BitmapFileSaver.scanFile. The add button opens
 * SignActivity, and a matching OK result puts the returned path at the front of the list.
 */
package com.prisadex.huaqm.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prisadex.huaqm.App;
import com.prisadex.huaqm.d.BannerActivity;
import com.prisadex.huaqm.e.ImageListAdapter;
import com.prisadex.huaqm.g.BitmapFileSaver;
import com.prisadex.huaqm.view.StickerView;

import java.io.File;
import java.util.ArrayList;

public class ImgSignActivity extends BannerActivity{

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.sticker)
    StickerView stickerView;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.contentView)
    ViewGroup contentView;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ImageListAdapter adapter;
    /**
     * Passed to the adapter as its starting data, so it is empty when the list first shows.
     */
    private ArrayList<String> imgList =new ArrayList<>();
    private String imgPath;

    /**
     * Starts the screen from any Context with the picture path that initViews reads back under the
     * same key.
     */
    public static void launch(Context context,String imgPath){
        Intent i =new Intent(context,ImgSignActivity.class);
        i.putExtra("imgPath",imgPath);
        context.startActivity(i);
    }

    @Override
    protected void initViews(){
        topBar.addLeftImageButton(R.mipmap.back_icon,R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        topBar.setTitle("签名");
        topBar.addRightTextButton("保存",R.id.topbar_right_btn).setOnClickListener(this::onSaveClick);
        imgPath = getIntent().getStringExtra("imgPath");
        Glide.with(context).load(imgPath).into(iv);
        adapter =new ImageListAdapter(imgList);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                // The adapter item is an absolute file path, added either from the sign directory
                // or from a returned result.
                String item = ImgSignActivity.this.adapter.getItem(position);
                // BitmapFactory.decodeFile returns null when the file cannot be decoded, and that
                // null is handed to addBitmap unchanged.
                stickerView.addBitmap(BitmapFactory.decodeFile(item));
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the signature thumbnails out in a single scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        File signDir =new File(App.getInstance().getSignDir());
        // listFiles returns null when the path is not a directory or cannot be read, which the
        // null check covers. Every entry is added whatever its type, in the order listFiles gives.
        if(signDir.exists()){
            File[] files = signDir.listFiles();
            if(files!=null && files.length>0){
                for(File f:files){
                    adapter.addData(f.getAbsolutePath());
                }
            }
        }
        // The second banner frame is found directly rather than through a bound field.
        loadBanner(bannerView,findViewById(R.id.bannerView2));
    }
    private void onBackClick(View v){
        finish();
    }
    private void onSaveClick(View v){
        saveSignature();
    }

    private void saveSignature(){
        // prepareForSave runs before the cache is built, so the capture shows whatever state the
        // sticker view sets for saving.
        stickerView.prepareForSave();
        contentView.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before the cache is switched off, because disabling the
        // drawing cache destroys it.
        Bitmap bitmap =Bitmap.createBitmap(contentView.getDrawingCache());
        contentView.setDrawingCacheEnabled(false);
        if(bitmap!=null){
            // The path is the sign image directory string followed by the current time in
            // milliseconds and ".png". Because the parts are joined directly, the directory string
            // must end with a path separator.
            String imgPath =App.getInstance().getSignImageDir()+System.currentTimeMillis()+".png";
            BitmapFileSaver.save(bitmap,imgPath);
            BitmapFileSaver.scanFile(this,imgPath);
            showSuccessTip(contentView,"保存成功");

        }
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_sign;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode ==10010){
            if(resultCode == Activity.RESULT_OK){
                // An OK result with the expected request code inserts the returned "imgPath" at
                // index 0, so the newest signature comes first.
                adapter.addData(0,data.getStringExtra("imgPath"));
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * The generated binding attaches this handler to R.id.add only.
     */
    @OnClick
    public void onViewClick(View v){
        SignActivity.start(context);
    }
}
