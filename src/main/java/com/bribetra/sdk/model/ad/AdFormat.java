package com.bribetra.sdk.model.ad;

/** Ad formats. */
public enum AdFormat {
    INTERSTITIAL
}
