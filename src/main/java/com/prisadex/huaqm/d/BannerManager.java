/*
 * Keeps one lazily created banner view for the whole process and moves it to the bottom of
 * whichever activity calls attach. getInstance creates the manager on first use, and the same
 * banner then travels between screens, so setVisible affects it wherever it currently sits.
 */
package com.prisadex.huaqm.d;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.AdBanner;

/**
 * The app's one shared banner, moved onto whichever activity attaches it.
 */
public class BannerManager {

    private static BannerManager instance;

    private final View banner = AdBanner.create();

    public static BannerManager getInstance() {
        if (instance == null) {
            instance = new BannerManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        // A view can have only one parent, so the banner is removed from the previous activity's
        // content first; addView would throw otherwise.
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Added to the activity's content frame, anchored to the bottom edge and drawn over the
        // layout.
        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setVisible(boolean visible) {
        banner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
