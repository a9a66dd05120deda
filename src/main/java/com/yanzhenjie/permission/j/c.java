package com.yanzhenjie.permission.j;

import android.content.Context;
import android.util.Log;

import com.yanzhenjie.permission.PermissionActivity;
import com.yanzhenjie.permission.h.i_2;
import com.yanzhenjie.permission.h.l;
import com.yanzhenjie.permission.h.s;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Flow: check with h, offer a rationale for the failures, request them through PermissionActivity,
 * then recheck every permission with i once the activity reports back.
 */
class c implements e_2, com.yanzhenjie.permission.f_2, PermissionActivity.a {

    private static final com.yanzhenjie.permission.l.a g = new com.yanzhenjie.permission.l.a();
    private static final l h = new s();
    private static final l i = new i_2();

    private com.yanzhenjie.permission.k.b a;

    private com.yanzhenjie.permission.a<List<String>> d;
    private com.yanzhenjie.permission.a<List<String>> e;

    private String[] b;
    private String[] f;

    /**
     * The default rationale continues at once, so without a custom one the request is never held
     * back.
     */
    private com.yanzhenjie.permission.e_2<List<String>> c_3 = new com.yanzhenjie.permission.e_2<List<String>>() {
        @Override
        public void a(Context context, List<String> data, final com.yanzhenjie.permission.f_2 executor) {
            executor.execute();
        }
    };

    c(com.yanzhenjie.permission.k.b source) {
        this.a = source;
    }

    @Override
    public e_2 b(com.yanzhenjie.permission.e_2<List<String>> listener) {
        this.c_3 = listener;
        return this;
    }

    @Override
    public e_2 c(String... permissions) {
        this.b = permissions;
        return this;
    }

    @Override
    public e_2 d(com.yanzhenjie.permission.a<List<String>> granted) {
        this.d = granted;
        return this;
    }

    @Override
    public e_2 e(com.yanzhenjie.permission.a<List<String>> denied) {
        this.e = denied;
        return this;
    }

    @Override
    public void execute() {
        // Requests only the permissions that failed the first check. f is set in start(), so
        // execute() must not run before start().
        PermissionActivity.b(a.getContext(), f, this);
    }

    @Override
    public void a() {
        // Delay 100ms before checking the result.
        g.a(new Runnable() {
            @Override
            public void run() {
                i();
            }
        }, 100);
    }

    @Override
    public void start() {
        // Filter out the denied permissions.
        List<String> deniedList = j(h, a, b);
        // Kept as a field so execute() requests the same set when the rationale calls it later.
        f = deniedList.toArray(new String[deniedList.size()]);

        if (!(f.length > 0)) {
            i();
        } else {
            List<String> rationaleList = k(a, f);
            if (rationaleList.size() > 0) {
                // The rationale receives only permissions for which source.a returns true. The
                // request goes ahead only if it calls execute() on the executor it is given.
                c_3.a(a.getContext(), rationaleList, this);
            } else {
                execute();
            }
        }
    }

    /**
     * Dispatch the result, callback to the processing method is called.
     */
    private void i() {
        // The final result uses checker i rather than h, so it can differ from the first check.
        List<String> deniedList = j(i, a, b);
        if (deniedList.isEmpty()) {
            h();
        } else {
            g(deniedList);
        }
    }

    /**
     * Notify denied permissions.
     */
    private void g(List<String> deniedPermissions) {
        if (e != null) {
            e.a(deniedPermissions);
        }
    }

    /**
     * Notify granted permissions.
     */
    private void h() {
        if (d != null) {
            List<String> grantedList = Arrays.asList(b);
            // A throwing granted callback is logged and its list is reported as denied, so both
            // callbacks may fire.
            try {
                d.a(grantedList);
            } catch (Exception e) {
                Log.e("AndPermission", "Please check the onGranted() method body for bugs.", e);
                g(grantedList);
            }
        }
    }

    /**
     * Filter the hand denied permissions.
     */
    private static List<String> j(l checker, com.yanzhenjie.permission.k.b source, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>(1);
        for (String permission : permissions) {
            if (!checker.a(source.getContext(), permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * Filter the hand denied permissions: whether you can show a rationale user interface.
     */
    private static List<String> k(com.yanzhenjie.permission.k.b source, String... permissions) {
        List<String> rationalePermissions = new ArrayList<>(1);
        for (String permission : permissions) {
            if (source.a(permission))
                rationalePermissions.add(permission);
        }
        return rationalePermissions;
    }
}
