package com.bribetra.sdk.util;

import com.bribetra.sdk.model.ad.creative.Creative;

public final class SkipOffsets {

    /** The creative's skip offset "so" in its fields: "HH:MM:SS[.mmm]" gives three, "n%" one. */
    public static String[] getFields(Creative creative) {
        return creative.getAttribute("so").trim().split(":");
    }
}
