package com.bribetra.sdk.g.a.a;

import com.bribetra.sdk.j.k;
import com.bribetra.sdk.util.ContextHolder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * A creative of an ad: its type, its media URL, its attributes ("so" skip offset, "d" duration,
 * "c" click-through URI) and its tracking URLs by key ("i" impression, "ct" click, "error" and the
 * VAST event names).
 */
public class a_2 implements Serializable {
    public final b type;
    private final String url;
    public final HashMap<String, String> attributes = new HashMap<String, String>();
    public final HashMap<String, List<String>> tracking = new HashMap<String, List<String>>();

    public a_2(b type, String url) {
        this.type = type;
        this.url = url;
    }

    public String a(String key) {
        return this.attributes.get(key);
    }

    public List<String> b(String key) {
        return this.tracking.get(key);
    }

    /** Whether the media file has been downloaded to the app's files. */
    public boolean b() {
        return ContextHolder.getContext().getFileStreamPath(k.b(this)).exists();
    }

    public String e() {
        return this.url;
    }
}
