package com.bribetra.sdk.model.ad.creative;

import com.bribetra.sdk.util.CreativeFiles;
import com.bribetra.sdk.util.ContextHolder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * A creative of an ad: its type, its media URL, its attributes ("so" skip offset, "d" duration,
 * "c" click-through URI) and its tracking URLs by key ("i" impression, "ct" click, "error" and the
 * VAST event names).
 */
public class Creative implements Serializable {
    public final CreativeType type;
    private final String url;
    public final HashMap<String, String> attributes = new HashMap<String, String>();
    public final HashMap<String, List<String>> tracking = new HashMap<String, List<String>>();

    public Creative(CreativeType type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getAttribute(String key) {
        return this.attributes.get(key);
    }

    public List<String> getTrackingUrls(String key) {
        return this.tracking.get(key);
    }

    /** Whether the media file has been downloaded to the app's files. */
    public boolean isDownloaded() {
        return ContextHolder.getContext().getFileStreamPath(CreativeFiles.getFileName(this)).exists();
    }

    public String getUrl() {
        return this.url;
    }
}
