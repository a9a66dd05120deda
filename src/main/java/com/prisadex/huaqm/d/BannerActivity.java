package com.prisadex.huaqm.d;

import android.view.ViewGroup;

import com.prisadex.huaqm.f.BaseActivity;

import ads.AdBanner;

/**
 * A screen with banner containers, filled from the ad stand-in unless ads are disabled.
 */
public abstract class BannerActivity extends BaseActivity {

    protected void loadBanner(ViewGroup container, ViewGroup container2) {
        if (AppConfig.adsDisabled) {
            return;
        }
        // Either container may be null and is then skipped; each other one gets its own new
        // banner.
        for (ViewGroup c : new ViewGroup[]{container, container2}) {
            if (c != null) {
                c.addView(AdBanner.create());
            }
        }
    }
}
