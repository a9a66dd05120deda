package com.prisadex.huaqm.g.k;

import android.util.Base64;

/**
 * Encodes picture bytes as Base64 text for the OCR request.
 */
public class ImageEncoder {

    public static String encode(byte[] data) {
        // NO_WRAP leaves out line breaks, so the text stays one unbroken form value.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
