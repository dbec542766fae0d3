package com.bribetra.sdk.util;

/**
 * The SDK's API servers, in the order they are tried. The app (or a test) sets them with
 * setServers("http://host:port", ...); a failed request moves on to the next one.
 */
public final class ServerSettings {
    private static String[] servers = {};
    private static int current;

    private ServerSettings() {
    }

    public static synchronized void setServers(String... urls) {
        servers = urls.clone();
        current = 0;
    }

    public static synchronized boolean hasNextServer() {
        return current + 1 < servers.length;
    }

    public static synchronized void switchToNextServer() {
        if (hasNextServer()) {
            current++;
        }
    }

    public static synchronized String getClickUrl() {
        return servers[current] + "/click";
    }
}
