package com.bribetra.sdk.model.config;

/** Features that the SDK's configuration allows or not. */
public enum ConfigOption {
    AndroidId
}
