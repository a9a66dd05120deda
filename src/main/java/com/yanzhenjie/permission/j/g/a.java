package com.yanzhenjie.permission.j.g;

import com.yanzhenjie.permission.PermissionActivity;
import com.yanzhenjie.permission.g_2;

/**
 * <p>Encapsulation to Request Settings.</p>
 */
public class a implements g_2, PermissionActivity.a {

    private static final com.yanzhenjie.permission.l.a c = new com.yanzhenjie.permission.l.a();

    private com.yanzhenjie.permission.k.b a_4;

    private g_2.a b;

    public a(com.yanzhenjie.permission.k.b source) {
        this.a_4 = source;
    }

    @Override
    public g_2 a(g_2.a listener) {
        this.b = listener;
        return this;
    }


    @Override
    public void start() {
        // Opens the screen from the source's context and registers this object for the callback.
        PermissionActivity.a(a_4.getContext(), this);
    }

    @Override
    public void a() {
        // Runs b after a 100 ms delay. Does nothing while b is null.
        c.a(new Runnable() {
            @Override
            public void run() {
                if (b != null)
                    b.a();
            }
        }, 100);
    }
}
