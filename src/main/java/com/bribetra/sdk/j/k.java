package com.bribetra.sdk.j;

import com.bribetra.sdk.g.a.a.a_2;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class k {

    /** The local file name of a downloaded creative: the SHA-1 of its URL in lower-case hex, as the download names it. */
    public static String b(a_2 creative) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(creative.e().getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
