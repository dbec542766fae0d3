package com.bribetra.sdk.g.c;

/** Ad formats. */
public enum b {
    INTERSTITIAL
}
