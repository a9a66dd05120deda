package com.yanzhenjie.permission.h;

import android.content.Context;

/**
 * <p>Permission checker.</p>
 */
public interface l {

    /**
     * @return true when the permission is granted.
     */
    boolean a(Context context, String permission);
}
