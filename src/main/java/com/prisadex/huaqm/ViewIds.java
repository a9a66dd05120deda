package com.prisadex.huaqm;

import com.iqtti.qianming.R;

/**
 * The ids of activity_extract's views, as ExtractActivity reads them.
 */
public final class ViewIds {
    /**
     * Mirrors of the imported R ids; a renamed layout id must be changed here too.
     */
    public static final int topBar = R.id.topbar;
    public static final int copyButton = R.id.copyButton;
    public static final int et_content = R.id.et_content;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
}
