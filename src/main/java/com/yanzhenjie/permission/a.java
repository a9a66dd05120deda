package com.yanzhenjie.permission;

/**
 * <p>Receives the result of a request.</p>
 */
public interface a<T> {

    void a(T data);
}
