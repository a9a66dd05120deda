package com.prisadex.huaqm.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps as PNG files and hands them to the media scanner.
 */
public class BitmapFileSaver {

    /**
     * Creates the folder when missing; returns false when the file couldn't be written.
     */
    public static boolean save(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        // The result of mkdirs is ignored; a missing folder shows up as the IOException below.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the transparency; the quality of 100 is ignored for this lossless format.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("BitmapFileSaver", "save failed: " + path, e);
            return false;
        }
    }

    public static void scanFile(Context context, String path) {
        // With no callback, the scan runs in the background and its result is not awaited.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/png"}, null);
    }
}
