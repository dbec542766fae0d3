package com.bribetra.sdk.network.model;

/** The app part of a request's payload ("a"). */
public final class AppInfo {
    public String packageName;
    public int versionCode;
    public String versionName;
}
