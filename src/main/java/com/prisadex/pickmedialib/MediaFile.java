package com.prisadex.pickmedialib;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A picked file, known by its Uri; getPath() turns it into a file path.
 */
public class MediaFile {

    private final Context context;
    private final Uri uri;
    private String path;

    public MediaFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /**
     * The file path: straight from a file Uri, from the DATA column of a content Uri, or else a
     * copy in the cache folder. Null when the content can't be read.
     */
    public String getPath() {
        if (path == null && uri != null) {
            // Resolved once and cached; a null result is tried again on the next call.
            path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : resolve();
        }
        return path;
    }

    private String resolve() {
        ContentResolver resolver = context.getContentResolver();
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = resolver.query(uri, new String[]{column}, null, null, null)) {
            // A null cursor or a missing column falls through to the copy.
            int index = cursor == null ? -1 : cursor.getColumnIndex(column);
            // Only the first row is read.
            if (index >= 0 && cursor.moveToFirst() && cursor.getString(index) != null) {
                return cursor.getString(index);
            }
        } catch (Exception ignored) {
            // Providers without a DATA column may refuse the projection.
        }
        // The copy is named by the time and always ends in .jpg, whatever the content; this class
        // never deletes a finished copy.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        // A null stream or a read error lands in the catch below and gives null.
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            Log.e("MediaFile", "can't read " + uri, e);
            // A partial copy is removed, so no broken file is left behind.
            file.delete();
            return null;
        }
    }
}
