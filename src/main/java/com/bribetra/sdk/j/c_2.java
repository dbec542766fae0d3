package com.bribetra.sdk.j;

import com.bribetra.sdk.g.a.a.a_2;
import com.bribetra.sdk.g.a.a.b;
import com.bribetra.sdk.g.a.c;

public final class c_2 {

    /** The ad's first creative of the given type, or null. */
    public static a_2 a(c ad, b type) {
        for (a_2 creative : ad.creatives) {
            if (creative.type == type) {
                return creative;
            }
        }
        return null;
    }
}
