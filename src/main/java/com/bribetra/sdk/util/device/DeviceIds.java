package com.bribetra.sdk.util.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** Hardware identifiers, or null where the platform withholds them (no permission, no radio). */
public final class DeviceIds {
    private DeviceIds() {
    }

    public static String getRawImei(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The IMEI as sent: trimmed, null when empty. */
    public static String getImei(Context context) {
        String raw = getRawImei(context);
        return raw == null || raw.trim().isEmpty() ? null : raw.trim();
    }

    public static String getRawMac(Context context) {
        try {
            WifiInfo info = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            return info == null ? null : info.getMacAddress();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The MAC address as sent: lower case without separators, null when empty. */
    public static String getMac(Context context) {
        String raw = getRawMac(context);
        return raw == null || raw.isEmpty() ? null : raw.replace(":", "").toLowerCase(Locale.US);
    }
}
