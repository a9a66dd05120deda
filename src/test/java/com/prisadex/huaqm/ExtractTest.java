/*
 * Runs ExtractActivity against the stub OCR server, which is started before each test. One helper
 * draws text on a white 900 by 200 bitmap and saves it to the cache. Another launches the activity
 * and waits until the content field exists and the "正在提取" dialog is gone. The tests cover
 * recognised text, the empty-text hint, a missing file and an unreachable server.
 */
package com.prisadex.huaqm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;

import com.prisadex.huaqm.activty.ExtractActivity;
import com.prisadex.huaqm.d.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import k.f.i.r;
import server.StubServer;

/** Text extraction through the OCR server, which runs tesseract. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtractTest {

    @Before
    public void startServer() {
        StubServer.start(URI.create(AppConfig.serverUrl).getPort());
    }

    private static String picture(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(80);
        // An 80 px font on a baseline at y 130 keeps the glyphs inside the 200 px height.
        new Canvas(bitmap).drawText(text, 40, 130, paint);
        // Files are named by text length, so the empty picture is "0.png" and "HELLO" is "5.png".
        File file = new File(App.getInstance().getCacheDir(), text.length() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static ExtractActivity extract(String path) throws InterruptedException {
        // Robolectric records the started activity without launching it, so the intent is read
        // from the application shadow and built here.
        ExtractActivity.LAUNCHER.start(App.getInstance(), path);
        ExtractActivity activity = Robolectric.buildActivity(ExtractActivity.class,
                org.robolectric.Shadows.shadowOf(App.getInstance()).getNextStartedActivity()).setup().get();
        // Waiting for both conditions keeps the test from reading the field before extraction has
        // finished.
        Ui.await(() -> activity.findViewById(com.iqtti.qianming.R.id.et_content) != null
                && Ui.dialogWith("正在提取") == null);
        return activity;
    }

    @Test
    public void showsAndCopiesTheWordsInThePicture() throws Exception {
        ExtractActivity activity = extract(picture("HELLO WORLD 2026"));
        EditText content = activity.findViewById(ViewIds.et_content);
        // The exact drawn string, digits included, must come back, and the copy button must put
        // the same text on the clipboard.
        assertEquals("HELLO WORLD 2026", content.getText().toString());
        Ui.click(activity.findViewById(ViewIds.copyButton));
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO WORLD 2026", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pictureWithoutTextShowsTheHintAndCopyWarns() throws Exception {
        ExtractActivity activity = extract(picture(""));
        EditText content = activity.findViewById(ViewIds.et_content);
        assertEquals("未检测到可提取文字", content.getHint().toString());
        Ui.click(activity.findViewById(ViewIds.copyButton));
        assertNotNull(Ui.dialogWith("无可复制内容"));
    }

    @Test
    public void missingFileSaysFileError() throws Exception {
        extract("/no/such/picture.png");
        assertNotNull(Ui.dialogWith("文件错误"));
    }

    @Test
    public void serverDownShowsTheFailure() throws Exception {
        r.setBaseUrl("http://127.0.0.1:1/");
        ExtractActivity activity = extract(picture("HELLO"));
        assertTrue(Ui.dialogWith("识别失败：Failed to connect to /127.0.0.1:1") != null);
        assertEquals("", ((EditText) activity.findViewById(ViewIds.et_content)).getText().toString());
    }
}
