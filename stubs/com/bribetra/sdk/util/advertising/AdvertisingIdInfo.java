// Stand-in for the platform's advertising-id service (not served here): no id, tracking not limited.
package com.bribetra.sdk.util.advertising;

import android.content.Context;
import android.webkit.WebSettings;

/** The user agent is the platform's own. */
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
