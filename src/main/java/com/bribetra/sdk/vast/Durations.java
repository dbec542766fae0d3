package com.bribetra.sdk.vast;

import com.bribetra.sdk.model.ad.creative.Creative;
import com.bribetra.sdk.model.ad.Ad;

public final class Durations {

    /** The creative's duration "d" ("HH:MM:SS[.mmm]") in its fields, or null when it has none. */
    public static String[] getFields(Ad ad, Creative creative) {
        String duration = creative.getAttribute("d");
        return duration == null ? null : duration.trim().split(":");
    }
}
