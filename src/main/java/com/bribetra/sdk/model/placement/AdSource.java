package com.bribetra.sdk.model.placement;

/** A source of ads (a network) inside a placement, known to the server by its key. */
public final class AdSource {
    public String key;

    public AdSource(String key) {
        this.key = key;
    }
}
