package com.prisadex.huaqm.g.k;

/**
 * Result of a text recognition, called on the main thread.
 */
public interface OcrCallback {

    /** The recognised lines joined by "\n"; empty when none were found. */
    void onSuccess(String text);

    /**
     * The server's msg, or a fixed failure text when there is none.
     */
    void onFailure(String msg);
}
