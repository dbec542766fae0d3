package com.bribetra.sdk.model.placement;

/** An ad placement of the app, known to the server by its key. */
public final class Placement {
    public String key;

    public Placement(String key) {
        this.key = key;
    }
}
