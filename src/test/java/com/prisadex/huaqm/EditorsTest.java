/*
 * Exercises the signature pad and the two picture editors with native graphics, so bitmaps are
 * really drawn, compressed and decoded. Helpers write solid-colour PNG inputs, send touch strokes
 * and scan the one saved file for a pixel near an expected colour. Each test then asserts on saved
 * files, activity results or dialogs. The folder checks rely on each test starting with empty
 * output folders.
 */
package com.prisadex.huaqm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.iqtti.qianming.R;
import com.prisadex.huaqm.activty.ImgSignActivity;
import com.prisadex.huaqm.activty.ImgTextActivity;
import com.prisadex.huaqm.activty.SignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The signature pad and the two editors, saving real PNGs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {

    private static final String STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;

    /**
     * Writes a 60 by 60 PNG filled with one colour and names it after the colour's int value, so
     * different colours in one folder get different file names.
     */
    private static String png(String dir, int color) throws Exception {
        File file = new File(dir, color + ".png");
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Whether the only PNG in the folder has a pixel of about the colour. */
    private static boolean savedWith(String dir, int color) {
        File[] files = new File(dir).listFiles();
        // Fails the test unless the folder holds exactly one file, which catches both a missing
        // save and a double save.
        assertEquals(1, files.length);
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int p = saved.getPixel(x, y);
                // Adds up the three channel differences and accepts a total under 40. For example,
                // black against a pixel of (10, 10, 10) totals 30 and matches, which tolerates
                // anti-aliased stroke edges.
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void padSavesAStrokeIntoTheSignatureFolder() {
        // Storage is granted before the activity is built; padWithoutStorageSaysSo covers the
        // ungranted branch.
        shadowOf(App.getInstance()).grantPermissions(STORAGE);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        View save = sign.findViewById(R.id.topbar_right_btn);
        // Saving an untouched pad must show the "请先签名" dialog and write nothing to the signature
        // folder.
        Ui.click(save);
        assertNotNull(Ui.dialogWith("请先签名"));
        assertEquals(0, new File(App.getInstance().getSignDir()).listFiles().length);

        View pad = sign.findViewById(R.id.signature);
        // A down, move and up sequence draws one stroke from (20, 20) to (120, 80), which the save
        // below must accept as a signature.
        touch(pad, MotionEvent.ACTION_DOWN, 20, 20);
        touch(pad, MotionEvent.ACTION_MOVE, 120, 80);
        touch(pad, MotionEvent.ACTION_UP, 120, 80);
        Ui.click(save);
        ShadowActivity shadow = shadowOf(sign);
        // A successful save finishes with RESULT_OK and an "imgPath" extra pointing to a PNG
        // inside the signature folder.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("imgPath");
        assertTrue(path.startsWith(App.getInstance().getSignDir()) && path.endsWith(".png"));
        assertTrue(savedWith(App.getInstance().getSignDir(), Color.BLACK));
    }

    @Test
    public void padWithoutStorageSaysSo() {
        // With no grant, the save click leads to a permission request, which is answered with -1,
        // a denial.
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        Ui.click(sign.findViewById(R.id.topbar_right_btn));
        sign.onRequestPermissionsResult(shadowOf(sign).getLastRequestedPermission().requestCode,
                new String[]{STORAGE}, new int[]{-1});
        assertNotNull(Ui.dialogWith("无法访问相册"));
    }

    @Test
    public void pictureSignaturePlacesASavedSignatureAndSaves() throws Exception {
        // The blue signature becomes the list's only item and the white photo is the background,
        // so a blue pixel in the output proves the signature was drawn onto it.
        png(App.getInstance().getSignDir(), Color.BLUE);
        String photo = png(App.getInstance().getCacheDir().getPath(), Color.WHITE);
        ImgSignActivity editor = Robolectric.buildActivity(ImgSignActivity.class,
                new Intent().putExtra("imgPath", photo)).setup().get();
        RecyclerView list = editor.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        Ui.click(list.findViewHolderForAdapterPosition(0).itemView);

        Ui.click(editor.findViewById(R.id.add));
        Intent pad = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(SignActivity.class.getName(), pad.getComponent().getClassName());
        // The pad's result is fed back by hand. The new path must go to the head of the list,
        // ahead of the existing signature.
        shadowOf(editor).receiveResult(pad, Activity.RESULT_OK, new Intent().putExtra("imgPath", "new.png"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("new.png", ((com.prisadex.huaqm.e.ImageListAdapter) list.getAdapter()).getItem(0));

        Ui.click(editor.findViewById(R.id.topbar_right_btn));
        assertNotNull(Ui.dialogWith("保存成功"));
        assertTrue(savedWith(App.getInstance().getSignImageDir(), Color.BLUE));
    }

    @Test
    public void textSignatureTakesTextAndColourAndSaves() throws Exception {
        String photo = png(App.getInstance().getCacheDir().getPath(), Color.WHITE);
        ImgTextActivity editor = Robolectric.buildActivity(ImgTextActivity.class,
                new Intent().putExtra("imgPath", photo)).setup().get();
        // The output folder must start empty so that savedWith later sees only this editor's save.
        assertEquals(0, new File(App.getInstance().getSignImageDir()).listFiles().length);
        Ui.click(editor.findViewById(R.id.add));
        android.app.Dialog input = Ui.dialogWith("确定");
        ((EditText) input.findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_edit_input)).setText("签名签名");
        Ui.tap(input, "确定");
        Ui.click(editor.findViewById(R.id.changeColor));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.colorLayout).getVisibility());
        // Picking circle3 must close the colour panel; the saved PNG is then scanned for #EB0E0B.
        Ui.click(editor.findViewById(R.id.circle3));
        assertEquals(View.GONE, editor.findViewById(R.id.colorLayout).getVisibility());

        Ui.click(editor.findViewById(R.id.topbar_right_btn));
        assertTrue(savedWith(App.getInstance().getSignImageDir(), Color.parseColor("#EB0E0B")));
    }
}
