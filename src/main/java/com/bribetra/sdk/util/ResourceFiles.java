package com.bribetra.sdk.util;

import com.bribetra.sdk.model.ad.resource.AdResource;

/**
 * Local names, in the app's file storage, of downloaded ad resources: the SHA-1 (lower-case hex) of
 * the resource's URL, and that name plus ".tmp" while it downloads.
 */
public final class ResourceFiles {
    private ResourceFiles() {
    }

    public static String getFileName(AdResource resource) {
        return HashUtils.hash("SHA-1", resource.getUrl());
    }

    public static String getTempFileName(AdResource resource) {
        return getFileName(resource) + ".tmp";
    }
}
