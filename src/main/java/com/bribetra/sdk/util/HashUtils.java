/*
 * Turns a string into a lower-case hex digest with any algorithm MessageDigest knows;
 * ResourceFiles uses it with SHA-1 to name downloaded files.
 */
package com.bribetra.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    private HashUtils() {
    }

    /** The digest of the value's UTF-8 bytes, as lower-case hex. */
    public static String hash(String algorithm, String value) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero of bytes under 16, so each byte gives two
                // characters: a 20-byte SHA-1 digest gives 40.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm becomes an unchecked error carrying its name.
            throw new IllegalArgumentException(algorithm, e);
        }
    }
}
