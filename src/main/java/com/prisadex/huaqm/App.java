/*
 * Serves as the process-wide Application: it keeps static handles to itself for getInstance and
 * getContext, runs several library initializers in onCreate, and offers clipboard copy plus
 * per-app external folders for signature files and images.
 */
package com.prisadex.huaqm;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.arch.d_2;
import com.umeng.commonsdk.UMConfigure;
import com.prisadex.huaqm.d.AppConfig;
import com.prisadex.huaqm.g.AppInitializer;

import androidx.multidex.MultiDex;

import f.c.a.k_2;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Null until onCreate assigns it.
     */
    private static App instance;

    private static Context context;

    public static App getInstance(){
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public void copyText(String text){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", text);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, before onCreate, so
        // classes outside the primary dex can load.
        MultiDex.install(this);
    }

    public String getSignImageDir(){
        // Adds a trailing slash so callers can append a file name directly, e.g. ".../signimg/" +
        // "a.png".
        return getExternalFilesDir("signimg").getPath()+"/";
    }

    public String getSignDir(){
        return getExternalFilesDir("sign").getPath()+"/";
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // The statics are set before the initializers below so any code they trigger can already
        // use getInstance or getContext.
        context = this;
        instance = this;

        d_2.d(this);

        AppInitializer.init(this);

        LitePal.initialize(this);

        k_2.g(true);

        UMConfigure.preInit(this, AppConfig.appKey, getString(R.string.channel));
    }
}
