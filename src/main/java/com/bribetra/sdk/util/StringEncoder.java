/*
 * Percent-encodes text as UTF-8 the way URLEncoder does, so a space becomes '+', and passes null
 * through untouched.
 */
package com.bribetra.sdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class StringEncoder {
    private StringEncoder() {
    }

    /** URL-encodes the value (UTF-8); null stays null. */
    public static String encode(String value) throws UnsupportedEncodingException {
        return value == null ? null : URLEncoder.encode(value, "UTF-8");
    }
}
