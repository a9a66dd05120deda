// Stand-in for the rmondjone camera library: "takes" one plain light-grey photo and returns its path as "imagePath".
package com.rmondjone.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    public enum c { IDCARD_POSITIVE }

    /**
     * The type argument is ignored here, whereas the library uses it to choose the capture frame
     * it shows.
     */
    public static void m(Activity activity, int requestCode, c type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        File dir = getExternalFilesDir("camera");
        File file = new File(dir != null ? dir : getCacheDir(), System.currentTimeMillis() + ".jpg");
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.LTGRAY);
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra("imagePath", file.getPath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
