package com.yanzhenjie.permission;

/**
 * <p>Goes on with a request held back by a rationale.</p>
 */
public interface f_2 {

    void execute();
}
