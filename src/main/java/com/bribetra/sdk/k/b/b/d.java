package com.bribetra.sdk.k.b.b;

/** VAST tracking events, named as in VAST. */
public enum d {
    creativeView, start, firstQuartile, midpoint, thirdQuartile, skip, closeLinear, complete
}
