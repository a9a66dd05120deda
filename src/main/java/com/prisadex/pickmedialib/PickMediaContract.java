/*
 * Turns PickMediaOptions into an ACTION_GET_CONTENT intent, and the picker's result into a
 * PickMediaResult. createIntent must run before parseResult, because it stores the application
 * context that each MediaFile is built with. Several picks arrive as ClipData, and a single pick
 * may arrive as the intent's data instead.
 */
package com.prisadex.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system's picker for the options' mime type and returns the picked files.
 */
public class PickMediaContract extends ActivityResultContract<PickMediaOptions, PickMediaResult> {

    // Kept from createIntent, since parseResult gets no context to resolve the Uris with.
    private static Context appContext;

    @Override
    public Intent createIntent(Context context, PickMediaOptions options) {
        // The application context is stored, so the static field holds no activity.
        appContext = context.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(options.mimeType);
        // A true single option turns multi-selection off.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !options.single);
        return intent;
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaFile> files = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            // ClipData is checked first; getData is used only when there is none.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    files.add(new MediaFile(appContext, clip.getItemAt(i).getUri()));
                }
            } else if (intent.getData() != null) {
                files.add(new MediaFile(appContext, intent.getData()));
            }
        }
        // A cancelled or empty result gives an empty list, which isSuccess reports as false.
        return new PickMediaResult(files);
    }
}
