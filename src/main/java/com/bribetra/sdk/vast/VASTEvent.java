package com.bribetra.sdk.vast;

/** VAST tracking events, named as in VAST. */
public enum VASTEvent {
    creativeView, start, firstQuartile, midpoint, thirdQuartile, skip, closeLinear, complete
}
