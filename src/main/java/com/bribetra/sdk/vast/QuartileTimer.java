package com.bribetra.sdk.vast;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.bribetra.sdk.a.BaseVideoAdDisplayer;
import com.bribetra.sdk.model.ad.creative.Creative;

/**
 * Progress of a linear playback, counted down from where it starts: played ms of duration. Each
 * quartile passed is reported once, in order, through VASTTracker and the event receiver.
 */
public class QuartileTimer extends CountDownTimer {
    private static final VASTEvent[] QUARTILES = {VASTEvent.firstQuartile, VASTEvent.midpoint, VASTEvent.thirdQuartile};
    public long played;
    public final long duration;
    private final Creative creative;
    private final MediaPlayer player;
    private final BaseVideoAdDisplayer.Linear events;
    // quartiles passed; those a restored playback starts beyond were reported before it was saved
    private int passed;

    public QuartileTimer(Creative creative, MediaPlayer player, Integer start, BaseVideoAdDisplayer.Linear events) {
        super(player.getDuration() - (start == null ? 0 : start), 100);
        this.duration = player.getDuration();
        this.played = start == null ? 0 : start;
        this.creative = creative;
        this.player = player;
        this.events = events;
        while (due()) {
            this.passed++;
        }
    }

    private boolean due() {
        return this.passed < QUARTILES.length && 4 * this.played >= (this.passed + 1) * this.duration;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.played = this.duration - millisUntilFinished;
        while (due()) {
            VASTTracker.trackEvent(this.creative, this.player, QUARTILES[this.passed]);
            this.events.onEvent(QUARTILES[this.passed]);
            this.passed++;
        }
    }

    @Override
    public void onFinish() {
        this.played = this.duration;
    }
}
