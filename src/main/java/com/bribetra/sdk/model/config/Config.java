package com.bribetra.sdk.model.config;

import java.util.EnumSet;
import java.util.Set;

/** The SDK's configuration: the options it allows (by default, all of them). */
public final class Config {
    public final Set<ConfigOption> allowed = EnumSet.allOf(ConfigOption.class);

    public static boolean isAllowed(Config config, ConfigOption option) {
        return config.allowed.contains(option);
    }
}
