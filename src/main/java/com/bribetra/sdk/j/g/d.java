package com.bribetra.sdk.j.g;

import com.bribetra.sdk.g.a.a.a_2;

public final class d {

    /** The creative's skip offset "so" in its fields: "HH:MM:SS[.mmm]" gives three, "n%" one. */
    public static String[] a(a_2 creative) {
        return creative.a("so").trim().split(":");
    }
}
