package com.yanzhenjie.permission.j;

import android.os.Build;

/**
 * <p>Makes the runtime request for a source.</p>
 */
public class d {

    /**
     * From Android 6 on the user is asked; below, permissions are only checked.
     */
    public static e_2 a(com.yanzhenjie.permission.k.b source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new c(source);
        }
        return new a(source);
    }
}
