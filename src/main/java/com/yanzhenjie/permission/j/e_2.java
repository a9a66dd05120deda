package com.yanzhenjie.permission.j;

import java.util.List;

/**
 * <p>Runtime permission request.</p>
 */
public interface e_2 {

    /**
     * Rationale shown before asking for permissions the user has refused before.
     */
    e_2 b(com.yanzhenjie.permission.e_2<List<String>> rationale);

    e_2 c(String... permissions);

    e_2 d(com.yanzhenjie.permission.a<List<String>> granted);

    e_2 e(com.yanzhenjie.permission.a<List<String>> denied);

    void start();
}
