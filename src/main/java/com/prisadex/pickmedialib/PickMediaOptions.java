package com.prisadex.pickmedialib;

/**
 * What the picker offers: the mime type and how many files may be picked.
 */
public class PickMediaOptions {

    /**
     * By default any type, with several files allowed.
     */
    String mimeType = "*/*";
    boolean single;

    /**
     * Sets the options up for one image.
     */
    public PickMediaOptions prepare() {
        mimeType = "image/*";
        single = true;
        return this;
    }
}
