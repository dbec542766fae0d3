package com.bribetra.sdk.model.ad;

/** An ad, known to the server by its id. */
public final class AdInfo {
    public String id;

    public AdInfo(String id) {
        this.id = id;
    }
}
