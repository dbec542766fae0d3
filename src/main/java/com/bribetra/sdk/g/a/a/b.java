package com.bribetra.sdk.g.a.a;

/** Creative types. */
public enum b {
    MEDIA
}
