package com.bribetra.sdk.util;

import android.util.Base64;

import com.bribetra.sdk.model.config.Config;

import java.nio.charset.StandardCharsets;

/** Device identifiers leave the device Base64-encoded (UTF-8, no wrap); null stays null. */
public final class IdentifierEncoder {
    private IdentifierEncoder() {
    }

    public static String encode(Config config, String value) {
        return value == null ? null : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
