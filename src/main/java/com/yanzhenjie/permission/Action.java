package com.yanzhenjie.permission;

/**
 * <p>Receives the result of a request.</p>
 */
public interface Action<T> {

    void onAction(T data);
}
