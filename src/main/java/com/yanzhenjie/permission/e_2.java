package com.yanzhenjie.permission;

import android.content.Context;

/**
 * <p>Rationale: explains the request, then calls the executor to go on with it.</p>
 */
public interface e_2<T> {

    void a(Context context, T data, f_2 executor);
}
