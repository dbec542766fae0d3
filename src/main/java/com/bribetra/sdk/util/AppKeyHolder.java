package com.bribetra.sdk.util;

/** The publisher's app key, set by the app and sent with every API request. */
public final class AppKeyHolder {
    private static volatile String appKey;

    private AppKeyHolder() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }
}
