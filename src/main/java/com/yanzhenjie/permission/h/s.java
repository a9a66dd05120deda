package com.yanzhenjie.permission.h;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * <p>Standard checker: the granted state the system reports.</p>
 */
public class s implements l {

    @Override
    public boolean a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
