// Stand-in for the LitePal database library: initialize keeps the application context.
package org.litepal;

import android.content.Context;

public final class LitePal {

    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
