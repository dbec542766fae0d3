package com.bribetra.sdk.j.f;

import com.bribetra.sdk.mediation.r.e;

/**
 * The displayer's click gate: a click goes ahead while the ad is on screen (a(), called when it
 * shows and again when the user comes back) and has not yet been left for its click-through (e()).
 * d(), on each click that goes ahead, hands the ad and its mediation context to the listener b.
 */
public class b {
    public com.bribetra.sdk.g.a.c a;
    public a_2 b;
    private e mediation;
    private boolean shown;
    private boolean left;

    public void a(e mediation) {
        this.mediation = mediation;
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
        if (this.b != null) {
            this.b.a(this.a, this.mediation);
        }
    }

    public void e() {
        this.left = true;
    }

    public interface a_2 {
        void a(com.bribetra.sdk.g.a.c ad, e mediation);
    }
}
