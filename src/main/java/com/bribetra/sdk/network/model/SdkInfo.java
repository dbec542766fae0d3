package com.bribetra.sdk.network.model;

/** The SDK part of a request's payload ("s"). */
public final class SdkInfo {
    public String appKey;
    public String version;
    public String type;
}
