package com.bribetra.sdk.j.f;

import com.bribetra.sdk.mediation.r.e;

/**
 * The displayer's click gate: a click goes ahead while the ad is on screen (a(), called when it
 * shows and again when the user comes back) and has not yet been left for its click-through (e()).
 */
public class b {
    public com.bribetra.sdk.g.a.c a;
    public a_2 b;
    private boolean shown;
    private boolean left;

    public void a(e mediation) {
    }

    public void a() {
        this.shown = true;
        this.left = false;
    }

    public boolean b() {
        return this.shown;
    }

    public boolean c() {
        return !this.left;
    }

    public void d() {
    }

    public void e() {
        this.left = true;
    }

    public interface a_2 {
    }
}
