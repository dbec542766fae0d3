package com.bribetra.sdk.k;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.bribetra.sdk.g.a.a.a_2;

/**
 * Progress of a linear playback, counted down from where it starts: a ms played of b_3. Each quartile
 * passed is reported once, in order, through e and the event receiver.
 */
public class d_2 extends CountDownTimer {
    private static final com.bribetra.sdk.k.b.b.d[] QUARTILES = {com.bribetra.sdk.k.b.b.d.firstQuartile,
            com.bribetra.sdk.k.b.b.d.midpoint, com.bribetra.sdk.k.b.b.d.thirdQuartile};
    public long a;
    public final long b_3;
    private final a_2 creative;
    private final MediaPlayer player;
    private final com.bribetra.sdk.a.d.Linear events;
    // quartiles passed; those a restored playback starts beyond were reported before it was saved
    private int passed;

    public d_2(a_2 creative, MediaPlayer player, Integer start, com.bribetra.sdk.a.d.Linear events) {
        super(player.getDuration() - (start == null ? 0 : start), 100);
        this.b_3 = player.getDuration();
        this.a = start == null ? 0 : start;
        this.creative = creative;
        this.player = player;
        this.events = events;
        while (due()) {
            this.passed++;
        }
    }

    private boolean due() {
        return this.passed < QUARTILES.length && 4 * this.a >= (this.passed + 1) * this.b_3;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.a = this.b_3 - millisUntilFinished;
        while (due()) {
            e.a(this.creative, this.player, QUARTILES[this.passed]);
            this.events.a(QUARTILES[this.passed]);
            this.passed++;
        }
    }

    @Override
    public void onFinish() {
        this.a = this.b_3;
    }
}
