package com.yanzhenjie.permission.h;

import android.content.Context;

/**
 * <p>Both checkers: granted only when the standard and the strict check agree.</p>
 */
public class i_2 implements l {

    private static final l a = new s();
    private static final l b = new v();

    @Override
    public boolean a(Context context, String permission) {
        return a.a(context, permission) && b.a(context, permission);
    }
}
