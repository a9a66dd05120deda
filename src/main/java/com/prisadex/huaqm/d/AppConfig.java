package com.prisadex.huaqm.d;

/**
 * The app's plain settings. The defaults let every screen run: ads shown in mode 1, text
 * recognition on, and the policy and OCR server on this machine.
 */
public class AppConfig {

    // Placeholder analytics key.
    public static String appKey = "000000000000000000000000";

    /**
     * When true, loadBanner adds no banners at all.
     */
    public static boolean adsDisabled = false;

    public static int adsMode = 1;

    public static boolean enabled = true;

    // The policy and OCR server; the system property qianming.server points it elsewhere.
    public static String serverUrl = System.getProperty("qianming.server", "http://127.0.0.1:8765/");

    /**
     * The enabled flag as text: "1" when on, "0" when off.
     */
    public static String getStatus() {
        return enabled ? "1" : "0";
    }
}
