package com.prisadex.huaqm.g;

import android.content.Context;

import com.yanzhenjie.permission.runtime.RequestFactory;
import com.yanzhenjie.permission.source.ContextSource;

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
        // Only onGranted is registered, so a denial calls nothing; the list of granted permissions
        // is dropped.
        RequestFactory.create(new ContextSource(context))
                .permission(permissions)
                .onGranted(granted -> callback.onGranted())
                .start();
    }
}
