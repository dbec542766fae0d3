package com.bribetra.sdk.model.ad.creative;

/** Creative types. */
public enum CreativeType {
    MEDIA
}
