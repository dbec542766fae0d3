package com.bribetra.sdk.k;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.bribetra.sdk.g.a.a.a_2;

/** Progress of a linear playback, counted down from where it starts: a ms played of b_3. */
public class d_2 extends CountDownTimer {
    public long a;
    public final long b_3;

    public d_2(a_2 creative, MediaPlayer player, Integer start, com.bribetra.sdk.a.d.Linear events) {
        super(player.getDuration() - (start == null ? 0 : start), 100);
        this.b_3 = player.getDuration();
        this.a = start == null ? 0 : start;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.a = this.b_3 - millisUntilFinished;
    }

    @Override
    public void onFinish() {
        this.a = this.b_3;
    }
}
