/*
 * Plain holder of identifier, screen, network, locale and hardware details for the device part of
 * the payload, with no logic.
 */
package com.bribetra.sdk.network.model;

/** The device part of a request's payload ("d"). */
public final class DeviceInfo {
    public String androidId;
    public String advertisingId;
    public boolean limitAdTracking;
    public String userAgent;
    public int osSdkVersion;
    public String osVersion;
    public String imei;
    public String imeiSha1;
    public String mac;
    public String macSha1;
    public int screenWidth;
    public int screenHeight;
    public int screenDpi;
    public float screenDensity;
    /**
     * Boxed, unlike the screen fields, so they can be null.
     */
    public Integer networkType;
    public Integer networkSubtype;
    public String networkOperator;
    public String networkOperatorName;
    public String country;
    public String language;
    public String manufacturer;
    public String model;
    public String product;
    public String cpuAbi;
}
