package com.prisadex.huaqm.g;

import android.app.Application;

import com.prisadex.huaqm.d.AppConfig;

import ads.AdBanner;
import k.f.i.r;

/**
 * Sets up, at start, what the parts need: the server address and the ad stand-in.
 */
public class AppInitializer {

    /**
     * Passes AppConfig.serverUrl as it is when this runs; a later change to that field is not
     * passed on.
     */
    public static void init(Application app) {
        r.setBaseUrl(AppConfig.serverUrl);
        AdBanner.init(app);
    }
}
