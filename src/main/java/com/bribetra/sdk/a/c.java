package com.bribetra.sdk.a;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.bribetra.sdk.j.k;
import com.bribetra.sdk.k.c_2;
import com.bribetra.sdk.k.d_2;
import com.bribetra.sdk.k.e;
import com.bribetra.sdk.util.ContextHolder;

@SuppressLint("NewApi")
public final class c extends d {

    private com.bribetra.sdk.g.a.a.a_2 w = null;
    private d_2 x = null;
    // the least share of the video that must have played when the player reports completion
    private static final double MIN_PLAYED_RATIO = 0.9;

    @Override
    protected void a(MediaPlayer mp) {
        e.a(
                this.w,
                mp,
                com.bribetra.sdk.k.a.a_2.PROBLEM_DISPLAYING_MEDIA_FILE
        );
    }

    /**
     * Resolved once and cached in w. p() and the tracking calls read w directly, so they rely on
     * m() having run first.
     */
    @Override
    protected com.bribetra.sdk.g.a.a.a_2 m() {
        if (this.w == null) {
            this.w = com.bribetra.sdk.j.c_2.a(this.b_3, com.bribetra.sdk.g.a.a.b.MEDIA);
        }
        return this.w;
    }

    @Override
    protected String n() {
        return this.b_3.a;
    }

    /**
     * When ad.b() holds, playback uses the file named by k.b(ad) in the app's file stream
     * directory; otherwise it uses the URL from ad.e().
     */
    @Override
    protected Uri o() {
        com.bribetra.sdk.g.a.a.a_2 ad = m();
        Uri result;
        if (ad.b()) {
            result = Uri.parse(
                    "file://" +
                            ContextHolder.getContext().getFileStreamPath(
                                    k.b(ad)
                            ).getAbsolutePath()
            );
        } else {
            result = Uri.parse(ad.e());
        }
        return result;
    }

    @Override
    protected String[] p() {
        return c_2.a(this.b_3, this.w);
    }

    @Override
    protected void q() {
        super.q();
        // x is created only when q is false and a player exists. If creation fails, the error is
        // reported with the player and passed to h.
        if (!this.q && this.n != null) {
            try {
                if (false) {
                    throw (com.bribetra.sdk.k.a.b) null;
                }
                this.x = new d_2(m(), this.n, this.o, this.u);
            } catch (com.bribetra.sdk.k.a.b error) {
                e.a(
                        this.w,
                        this.n,
                        error.a
                );
                this.h.a(error);
            }
        }
    }

    @Override
    protected void b(MediaPlayer mp) {
        boolean hasError = (this.x == null)
                || (
                (this.x.a < (MIN_PLAYED_RATIO * this.x.b_3))
        );
        if (hasError) {
            e.a(
                    this.w,
                    mp,
                    com.bribetra.sdk.k.a.a_2.PROBLEM_DISPLAYING_MEDIA_FILE
            );
        }
    }

    @Override
    protected void b(boolean forceSnooze) {
        super.b(forceSnooze);
        // x.start() relies on q() having created x.
        if (!this.q) {
            this.x.start();
        }
        // Impression, then creativeView, then start are each reported through e.a and u.a, and
        // only when o is null and q is false.
        if ((this.o == null) && !this.q) {
            e.a(
                    "Impression",
                    this.w.b("i"),
                    this.w,
                    null
            );
            e.a(
                    this.w,
                    this.n,
                    com.bribetra.sdk.k.b.b.d.creativeView
            );
            this.u.a(
                    com.bribetra.sdk.k.b.b.d.creativeView
            );
            e.a(
                    this.w,
                    this.n,
                    com.bribetra.sdk.k.b.b.d.start
            );
            this.u.a(
                    com.bribetra.sdk.k.b.b.d.start
            );
        }
    }

    @Override
    protected void e() {
        super.e();
        // Closing counts as skip when the ad has an "so" value, is still playing and the position
        // is past the offset derived from it. Otherwise it counts as closeLinear.
        if (this.v != null && !this.v.a()) {
            MediaPlayer player = this.n;
            com.bribetra.sdk.g.a.a.a_2 ad = this.w;
            // Closing after the skip offset counts as a skip
            boolean skipped = false;
            if (ad.a("so") != null && player.isPlaying()) {
                long position = player.getCurrentPosition();
                skipped = position > com.bribetra.sdk.j.g.e.a(
                        com.bribetra.sdk.j.g.d.a(ad),
                        c_2.a(this.b_3, ad));
            }
            if (skipped) {
                e.a(
                        this.w,
                        this.n,
                        com.bribetra.sdk.k.b.b.d.skip
                );
                this.u.a(
                        com.bribetra.sdk.k.b.b.d.skip
                );
            } else {
                e.a(
                        this.w,
                        this.n,
                        com.bribetra.sdk.k.b.b.d.closeLinear
                );
                this.u.a(
                        com.bribetra.sdk.k.b.b.d.closeLinear
                );
            }
        }
    }

    @Override
    protected void r() {
        // x is stopped and given a final tick of 0 before complete is reported.
        this.x.cancel();
        this.x.onTick(0);
        e.a(
                m(),
                this.n,
                com.bribetra.sdk.k.b.b.d.complete
        );
        this.u.a(
                com.bribetra.sdk.k.b.b.d.complete
        );
        // Without a "c" value, which is the URI opened on click, the displayer closes itself when
        // playback completes.
        if (m().a("c") == null) {
            this.b();
        }
    }

    @Override
    protected void a(View v) {
        // The click sound plays even when i_3 rejects the click.
        v.playSoundEffect(0);
        if ((!this.i_3.b()) || (!this.i_3.c())) {
            return;
        }
        this.i_3.d();
        e.a(
                "Click",
                this.w.b("ct"),
                this.w,
                this.n != null ? Integer.valueOf(this.n.getCurrentPosition()) : null
        );
        // A bad or unopenable URI is ignored, and i_3.e() still runs.
        try {
            Uri uri = Uri.parse(m().a("c"));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            a.startActivity(intent);
        } catch (Exception e) {
        }
        this.i_3.e();
    }

    @Override
    public final void h() {
        super.h();
        // x does not exist when no player was set up in q().
        if (this.x != null) {
            this.x.cancel();
        }
    }

    @Override
    public final void i() {
    }
}
