/*
 * Reports the Android API level of the running device.
 */
package com.bribetra.sdk.util.device;

import android.os.Build;

public final class OsInfo {
    private OsInfo() {
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
