package com.yanzhenjie.permission.l;

import android.os.Handler;
import android.os.Looper;

/**
 * <p>Runs tasks on the main thread.</p>
 */
public class a {

    private final Handler a = new Handler(Looper.getMainLooper());

    public void a(Runnable runnable, long delayMillis) {
        a.postDelayed(runnable, delayMillis);
    }
}
