package com.bribetra.sdk.k;

import com.bribetra.sdk.g.a.a.a_2;
import com.bribetra.sdk.g.a.c;

public final class c_2 {

    /** The creative's duration "d" ("HH:MM:SS[.mmm]") in its fields, or null when it has none. */
    public static String[] a(c ad, a_2 creative) {
        String duration = creative.a("d");
        return duration == null ? null : duration.trim().split(":");
    }
}
