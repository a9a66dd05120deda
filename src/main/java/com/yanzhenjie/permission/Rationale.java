package com.yanzhenjie.permission;

import android.content.Context;

/**
 * <p>Rationale: explains the request, then calls the executor to go on with it.</p>
 */
public interface Rationale<T> {

    /**
     * The request waits until executor.execute() is called; if it never is, no callback fires.
     */
    void showRationale(Context context, T data, RequestExecutor executor);
}
