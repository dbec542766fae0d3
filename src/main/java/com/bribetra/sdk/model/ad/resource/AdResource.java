package com.bribetra.sdk.model.ad.resource;

/** A media file of an ad, downloaded from its URL (see ResourceFiles for its local name). */
public final class AdResource {
    private final String url;

    public AdResource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
