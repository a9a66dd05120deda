package com.yanzhenjie.permission.source;

import android.content.Context;
import android.content.Intent;

/**
 * <p>Method operator source.</p>
 */
public abstract class Source {

    /**
     * Acquire context.
     *
     * @return {@link Context}.
     */
    public abstract Context getContext();

    /**
     * Call system function.
     *
     * @param intent {@link Intent}.
     */
    public abstract void startActivity(Intent intent);

    /**
     * Call system function.
     *
     * @param intent      {@link Intent}.
     * @param requestCode requestCode.
     */
    public abstract void startActivityForResult(Intent intent, int requestCode);

    /**
     * Check permission statement.
     *
     * @param permission permission.
     */
    public abstract boolean isShowRationalePermission(String permission);

}
