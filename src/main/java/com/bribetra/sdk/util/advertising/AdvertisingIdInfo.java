package com.bribetra.sdk.util.advertising;

import android.content.Context;
import android.webkit.WebSettings;

/** No advertising-id service is on this build: no id, tracking not limited. The user agent is the platform's. */
public final class AdvertisingIdInfo {
    private AdvertisingIdInfo() {
    }

    public static String getAdvertisingId(Context context) {
        return null;
    }

    public static boolean isLimitAdTrackingEnabled(Context context) {
        return false;
    }

    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
