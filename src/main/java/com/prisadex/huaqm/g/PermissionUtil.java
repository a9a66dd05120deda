package com.prisadex.huaqm.g;

import android.content.Context;

/**
 * Runtime permission request through the bundled permission library.
 */
public class PermissionUtil {

    public interface Callback {
        void onGranted();
    }

    /**
     * Calls back only when every permission is granted; a denial leaves the screen as it is.
     */
    public static void request(Context context, Callback callback, String... permissions) {
        com.yanzhenjie.permission.j.d.a(new com.yanzhenjie.permission.k.a(context))
                .c(permissions)
                .d(granted -> callback.onGranted())
                .start();
    }
}
