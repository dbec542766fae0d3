/*
 * Base for requests to the SDK's server that share one JSON body. buildPayload gathers app, device
 * and SDK details plus placement fields into short-keyed objects, which subclasses extend and
 * post. describe builds a log label from getName and the placement and source keys. getSessionInfo
 * and getTimestamp read from ConfigManager and can be overridden. On retry it first moves to the
 * next server without counting the attempt, and falls back to the base retry only when no server
 * is left.
 */
package com.bribetra.sdk.network;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.bribetra.sdk.manager.ConfigManager;
import com.bribetra.sdk.model.config.Config;
import com.bribetra.sdk.model.config.ConfigOption;
import com.bribetra.sdk.model.placement.AdSource;
import com.bribetra.sdk.model.placement.Placement;
import com.bribetra.sdk.network.model.AppInfo;
import com.bribetra.sdk.network.model.DeviceInfo;
import com.bribetra.sdk.network.model.SdkInfo;
import com.bribetra.sdk.util.AppKeyHolder;
import com.bribetra.sdk.util.ContextHolder;
import com.bribetra.sdk.util.ErrorReporter;
import com.bribetra.sdk.util.HashUtils;
import com.bribetra.sdk.util.IdentifierEncoder;
import com.bribetra.sdk.util.ServerSettings;
import com.bribetra.sdk.util.advertising.AdvertisingIdInfo;
import com.bribetra.sdk.util.device.AppVersion;
import com.bribetra.sdk.util.device.DeviceIds;
import com.bribetra.sdk.util.device.NetworkUtils;
import com.bribetra.sdk.util.device.OsInfo;
import com.bribetra.sdk.util.device.ScreenUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requête HTTP de base pour l'API BribeTra
 */
public abstract class GenericBribeTraRequest extends BaseRequest {

    // l'emplacement publicitaire demandé par cette requête
    public Placement placement;
    // la source de publicité demandée par cette requête, null si non applicable
    public AdSource adSource;
    // si une reponse avec des données publicitaires est demandée
    public Boolean adRequested;

    /**
     * For example, name Click, placement key k1 and source key s1 give "Click - k1 - s1". The
     * source key is added only when a placement is set.
     */
    @Override
    protected final String describe() {
        String result = this.getName();
        if (this.placement != null) {
            result += " - " + this.placement.key;
            if (this.adSource != null) {
                result += " - " + this.adSource.key;
            }
        }
        return result;
    }

    /**
     * A new object is built on each call, so every request carries current values. The top-level
     * keys are a, d and s for app, device and SDK, plus lct and t. A placement adds at and ar, and
     * ast is added when a source is also set.
     */
    protected JSONObject buildPayload() throws JSONException {
        JSONObject result = new JSONObject();

        // Every section below reads from this context, and the first use, getPackageName, needs it
        // to be non-null.
        Context context = ContextHolder.getContext();

        // informations sur l'application
        AppInfo appInfo = new AppInfo();
        appInfo.packageName = context.getPackageName();
        appInfo.versionCode = AppVersion.getVersionCode(context);
        appInfo.versionName = AppVersion.getVersionName(context);
        JSONObject jsonOfAppInfo = new JSONObject();
        jsonOfAppInfo.put("pa", appInfo.packageName);
        jsonOfAppInfo.put("vc", appInfo.versionCode);
        jsonOfAppInfo.put("vn", appInfo.versionName);
        result.put("a", jsonOfAppInfo);

        // informations sur l'appareil
        Config sessionConfig = getSessionInfo();
        DeviceInfo deviceInfo = new DeviceInfo();
        Config currentConfig = ConfigManager.getInstance().getConfig(true, true);
        String androidId;
        // The Android ID is read only when a configuration exists and allows the AndroidId option.
        // Otherwise it stays null and the a key is left out of the device object.
        if (currentConfig != null && Config.isAllowed(currentConfig, ConfigOption.AndroidId)) {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } else {
            androidId = null;
        }
        if (androidId != null) {
            // Each identifier goes through IdentifierEncoder with the configuration from
            // getSessionInfo before it is stored.
            deviceInfo.androidId = IdentifierEncoder.encode(sessionConfig, androidId);
        }
        String advertisingId = AdvertisingIdInfo.getAdvertisingId(context);
        if (advertisingId != null) {
            deviceInfo.advertisingId = IdentifierEncoder.encode(sessionConfig, advertisingId);
        }
        deviceInfo.limitAdTracking = AdvertisingIdInfo.isLimitAdTrackingEnabled(context);
        deviceInfo.userAgent = AdvertisingIdInfo.getUserAgent(context);
        deviceInfo.osSdkVersion = OsInfo.getSdkVersion();
        deviceInfo.osVersion = Build.VERSION.RELEASE;
        // The IMEI and its SHA-1 are set together, and only when getImei is non-null. The hash is
        // taken from getRawImei, and a null raw value passes null to the encoder.
        if (DeviceIds.getImei(context) != null) {
            deviceInfo.imei = IdentifierEncoder.encode(sessionConfig, DeviceIds.getImei(context));
            String rawImei = DeviceIds.getRawImei(context);
            deviceInfo.imeiSha1 = IdentifierEncoder.encode(sessionConfig, rawImei == null ? null : HashUtils.hash("SHA-1", rawImei));
        }
        // The MAC address and its SHA-1 follow the same pattern as the IMEI.
        if (DeviceIds.getMac(context) != null) {
            deviceInfo.mac = IdentifierEncoder.encode(sessionConfig, DeviceIds.getMac(context));
            String rawMac = DeviceIds.getRawMac(context);
            deviceInfo.macSha1 = IdentifierEncoder.encode(sessionConfig, rawMac == null ? null : HashUtils.hash("SHA-1", rawMac));
        }
        deviceInfo.screenWidth = ScreenUtils.getDisplayMetrics(context).widthPixels;
        deviceInfo.screenHeight = ScreenUtils.getDisplayMetrics(context).heightPixels;
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(context);
        // For example, xdpi 401.1 and ydpi 403.4 give 403, since the cast truncates the larger
        // value.
        deviceInfo.screenDpi = (int) Math.max(metrics.xdpi, metrics.ydpi);
        deviceInfo.screenDensity = ScreenUtils.getDisplayMetrics(context).density;
        NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);
        // With no active network both values stay null. Because JSONObject.put with a null value
        // removes the key, nt and nst are then absent from the JSON.
        deviceInfo.networkType = networkInfo == null ? null : Integer.valueOf(networkInfo.getType());
        NetworkInfo subtypeNetworkInfo = NetworkUtils.getActiveNetworkInfo(context);
        deviceInfo.networkSubtype = subtypeNetworkInfo != null ? Integer.valueOf(subtypeNetworkInfo.getSubtype()) : null;
        deviceInfo.networkOperator = ((TelephonyManager) context.getSystemService("phone")).getNetworkOperator();
        deviceInfo.networkOperatorName = ((TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName();
        // pays : carte SIM, puis réseau (hors CDMA), puis locale
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // The country comes from the SIM first. If that is empty, it comes from the network unless
        // the phone is CDMA, and then from the configured locale. For example, a SIM value of fr
        // ends as FR.
        String country = telephonyManager.getSimCountryIso();
        if ((country == null || country.length() == 0) && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
            country = telephonyManager.getNetworkCountryIso();
        }
        if (country == null || country.length() == 0) {
            country = context.getResources().getConfiguration().locale.getCountry();
        }
        if (country != null) {
            country = country.toUpperCase(Locale.US);
        }
        // Any value longer than two characters is cut to its first two. Shorter values, including
        // an empty locale country, pass through unchanged.
        deviceInfo.country = country != null && country.length() > 2 ? country.substring(0, 2) : country;
        String language = context.getResources().getConfiguration().locale.getLanguage();
        deviceInfo.language = language == null ? Locale.getDefault().getLanguage() : language;
        deviceInfo.manufacturer = Build.MANUFACTURER;
        deviceInfo.model = Build.MODEL;
        deviceInfo.product = Build.PRODUCT;
        deviceInfo.cpuAbi = Build.CPU_ABI;
        JSONObject jsonOfDeviceInfo = new JSONObject();
        // The a key is written only when an Android ID was read. For ai, a null value is simply
        // dropped by put.
        if (deviceInfo.androidId != null) {
            jsonOfDeviceInfo.put("a", deviceInfo.androidId);
        }
        jsonOfDeviceInfo.put("ai", deviceInfo.advertisingId);
        jsonOfDeviceInfo.put("lat", deviceInfo.limitAdTracking);
        jsonOfDeviceInfo.put("bua", deviceInfo.userAgent);
        jsonOfDeviceInfo.put("s", deviceInfo.osSdkVersion);
        jsonOfDeviceInfo.put("v", deviceInfo.osVersion);
        if (deviceInfo.imei != null) {
            jsonOfDeviceInfo.put("im", deviceInfo.imei);
            jsonOfDeviceInfo.put("is", deviceInfo.imeiSha1);
        }
        if (deviceInfo.mac != null) {
            jsonOfDeviceInfo.put("mm", deviceInfo.mac);
            jsonOfDeviceInfo.put("ms", deviceInfo.macSha1);
        }
        jsonOfDeviceInfo.put("sw", deviceInfo.screenWidth);
        jsonOfDeviceInfo.put("sh", deviceInfo.screenHeight);
        jsonOfDeviceInfo.put("sd", deviceInfo.screenDpi);
        jsonOfDeviceInfo.put("sdf", deviceInfo.screenDensity);
        jsonOfDeviceInfo.put("nt", deviceInfo.networkType);
        jsonOfDeviceInfo.put("nst", deviceInfo.networkSubtype);
        jsonOfDeviceInfo.put("no", deviceInfo.networkOperator);
        jsonOfDeviceInfo.put("non", deviceInfo.networkOperatorName);
        jsonOfDeviceInfo.put("c", deviceInfo.country);
        jsonOfDeviceInfo.put("l", deviceInfo.language);
        jsonOfDeviceInfo.put("ma", deviceInfo.manufacturer);
        jsonOfDeviceInfo.put("mo", deviceInfo.model);
        jsonOfDeviceInfo.put("p", deviceInfo.product);
        jsonOfDeviceInfo.put("cp", deviceInfo.cpuAbi);
        result.put("d", jsonOfDeviceInfo);

        // informations sur le SDK
        SdkInfo sdkInfo = new SdkInfo();
        sdkInfo.appKey = AppKeyHolder.getAppKey();
        sdkInfo.version = "1.10.3";
        sdkInfo.type = "Java";
        JSONObject jsonOfSdkInfo = new JSONObject();
        jsonOfSdkInfo.put("pk", sdkInfo.appKey);
        jsonOfSdkInfo.put("v", sdkInfo.version);
        jsonOfSdkInfo.put("t", sdkInfo.type);
        result.put("s", jsonOfSdkInfo);

        // lct carries the value from getTimestamp. t, set at the end, is the device clock in
        // milliseconds when the payload was built.
        result.put("lct", getTimestamp());

        // at and ar are sent only with a placement. A null adRequested leaves ar out.
        if (this.placement != null) {
            result.put("at", this.placement.key);
            if (this.adSource != null) {
                result.put("ast", this.adSource.key);
            }
            result.put("ar", this.adRequested);
        }
        result.put("t", System.currentTimeMillis());

        return result;
    }

    /**
     * Its result is the configuration that IdentifierEncoder receives for every device identifier
     * in buildPayload.
     */
    protected Config getSessionInfo() {
        return ConfigManager.getInstance().getConfig(true, false);
    }

    /**
     * Because the return type is a boxed Long, a null from ConfigManager reaches put, which then
     * leaves lct out.
     */
    protected Long getTimestamp() {
        return ConfigManager.getInstance().getLastConfigTime(true);
    }

    @Override
    protected void onError(Throwable throwable) {
        // The placement, source and ad flag are reported alongside the error, so the report shows
        // which request failed.
        ErrorReporter.report("GenericBribeTraRequest.run",
                this.placement,
                this.adSource,
                this.adRequested,
                throwable);
    }

    /**
     * Each failure moves to the next server and reschedules at once. With servers A, B and C, a
     * request failing on A tries B and then C. Only when hasNextServer is false does the base
     * retry policy apply, with its read flag. ServerSettings is reached through static calls, so
     * the switch is not tied to this request alone.
     */
    @Override
    protected final void scheduleRetry(boolean read) {
        if (ServerSettings.hasNextServer()) {
            ServerSettings.switchToNextServer();
            // cette tentative n'est pas décomptée
            this.attempt--;

            // programmer la relance de la requête
            this.schedule();
            return;
        }
        super.scheduleRetry(read);
    }

}
