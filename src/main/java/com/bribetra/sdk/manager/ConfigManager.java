package com.bribetra.sdk.manager;

import com.bribetra.sdk.model.config.Config;

/**
 * Holds the SDK's configuration: one, its defaults, taken when the manager is created. The callers'
 * flags have no recorded meaning; with one configuration they select nothing.
 */
public final class ConfigManager {
    private static ConfigManager instance;

    private final Config config = new Config();
    private final Long lastConfigTime = System.currentTimeMillis();

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public Config getConfig(boolean first, boolean second) {
        return config;
    }

    public Long getLastConfigTime(boolean first) {
        return lastConfigTime;
    }
}
