package com.yanzhenjie.permission.j;

import com.yanzhenjie.permission.h.l;
import com.yanzhenjie.permission.h.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks permissions without ever asking the user. Any permission that fails the check is reported
 * straight to the denied callback.
 */
class a implements e_2 {

    private static final l e = new v();

    private com.yanzhenjie.permission.k.b a;

    private com.yanzhenjie.permission.a<List<String>> c;
    private com.yanzhenjie.permission.a<List<String>> d;

    private String[] b;

    a(com.yanzhenjie.permission.k.b source) {
        this.a = source;
    }

    /**
     * Returns itself unchanged, so a rationale passed here is never called.
     */
    @Override
    public e_2 b(com.yanzhenjie.permission.e_2<List<String>> rationale) {
        // Not support.
        return this;
    }

    @Override
    public e_2 c(String... permissions) {
        this.b = permissions;
        return this;
    }

    @Override
    public e_2 d(com.yanzhenjie.permission.a<List<String>> granted) {
        this.c = granted;
        return this;
    }

    @Override
    public e_2 e(com.yanzhenjie.permission.a<List<String>> denied) {
        this.d = denied;
        return this;
    }

    @Override
    public void start() {
        // Filter out the denied permissions.
        List<String> deniedList = g(a, b);
        // An empty permission array gives an empty list, so every permission is reported as
        // granted.
        if (deniedList.isEmpty()) {
            f();
        } else {
            a(deniedList);
        }
    }

    /**
     * Notify denied permissions.
     */
    private void a(List<String> deniedList) {
        if (d != null) {
            d.a(deniedList);
        }
    }

    /**
     * Notify granted permissions.
     */
    private void f() {
        if (c != null) {
            List<String> grantList = Arrays.asList(b);
            // If the granted callback throws, the same list goes to the denied callback. One start
            // can therefore fire both callbacks.
            try {
                c.a(grantList);
            } catch (Exception ignored) {
                a(grantList);
            }
        }
    }

    /**
     * Filter the hand denied permissions.
     */
    private static List<String> g(com.yanzhenjie.permission.k.b source, String... permissions) {
        // Keeps the input order, and duplicates stay in the list.
        List<String> deniedPermissions = new ArrayList<>(1);
        for (String permission : permissions) {
            if (!e.a(source.getContext(), permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }
}
