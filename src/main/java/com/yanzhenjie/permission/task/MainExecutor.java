/*
 * Posts runnables to a Handler bound to the main looper, so the delayed tasks run on the main
 * thread.
 */
package com.yanzhenjie.permission.task;

import android.os.Handler;
import android.os.Looper;

/**
 * <p>Runs tasks on the main thread.</p>
 */
public class MainExecutor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
