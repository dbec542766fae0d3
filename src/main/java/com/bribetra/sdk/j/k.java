package com.bribetra.sdk.j;

import com.bribetra.sdk.g.a.a.a_2;
import com.bribetra.sdk.model.ad.resource.AdResource;
import com.bribetra.sdk.util.ResourceFiles;

public final class k {

    /** The local file name of a downloaded creative: the name DownloadAdResourceRequest stores its URL under. */
    public static String b(a_2 creative) {
        return ResourceFiles.getFileName(new AdResource(creative.e()));
    }
}
