package com.bribetra.sdk.util;

import com.bribetra.sdk.model.ad.creative.Creative;
import com.bribetra.sdk.model.ad.creative.CreativeType;
import com.bribetra.sdk.model.ad.Ad;

public final class CreativeFinder {

    /** The ad's first creative of the given type, or null. */
    public static Creative find(Ad ad, CreativeType type) {
        for (Creative creative : ad.creatives) {
            if (creative.type == type) {
                return creative;
            }
        }
        return null;
    }
}
