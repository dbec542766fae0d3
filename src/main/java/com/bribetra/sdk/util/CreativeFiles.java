package com.bribetra.sdk.util;

import com.bribetra.sdk.model.ad.creative.Creative;
import com.bribetra.sdk.model.ad.resource.AdResource;

public final class CreativeFiles {

    /** The local file name of a downloaded creative: the name DownloadAdResourceRequest stores its URL under. */
    public static String getFileName(Creative creative) {
        return ResourceFiles.getFileName(new AdResource(creative.getUrl()));
    }
}
