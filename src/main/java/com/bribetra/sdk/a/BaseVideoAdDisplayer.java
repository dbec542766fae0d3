/*
 * Runs a full-screen video ad's MediaPlayer and keeps its playback position and ended state across
 * Activity recreation. createContentView builds the player and surface and starts asynchronous
 * preparation, and the surface callbacks attach and detach the display. saveState and restoreState
 * carry the position and an ended flag through a Bundle, and onPrepared seeks to the restored
 * position before the subclass hooks run.
 */
package com.bribetra.sdk.a;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bribetra.sdk.model.ad.creative.Creative;
import com.bribetra.sdk.util.ErrorReporter;
import com.bribetra.sdk.vast.VASTEvent;

/**
 * Video displayer: plays the ad's media creative full screen in a MediaPlayer on a SurfaceView and
 * calls the subclass's hooks as it goes: onPlayerPrepared() when the player is prepared,
 * startPlayback(boolean) when playback starts, verifyCompletion(MediaPlayer) then
 * onPlaybackComplete() on completion, onPlayerError(MediaPlayer) on an error, onVideoClick(View) on
 * a tap.
 */
public abstract class BaseVideoAdDisplayer extends AdDisplayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Bundle keys for the saved position and ended flag; saveState writes them and restoreState
     * reads them, so renaming one loses state saved under the old key.
     */
    private static final String POSITION = "com.bribetra.sdk.a.d.position";
    private static final String ENDED = "com.bribetra.sdk.a.d.ended";

    /**
     * Created in createContentView and set back to null by destroy, which is why the surface and
     * pause calls check for null.
     */
    protected MediaPlayer player;
    // the playback position restored from saved state; null on a first display
    protected Integer restoredPosition;
    // no linear playback to track: it had ended before the state was saved
    protected boolean playbackEnded;
    /**
     * Collects the VAST events of this display; its hasEnded() feeds the ENDED flag on save.
     */
    protected Linear linear = new Linear();
    // the linear playback under way, once the player is prepared
    protected Linear playingLinear;

    protected abstract void onPlayerError(MediaPlayer mp);

    protected abstract void verifyCompletion(MediaPlayer mp);

    protected abstract Creative getMediaCreative();

    protected abstract String getAdName();

    protected abstract Uri getVideoUri();

    protected abstract String[] getDurationFields();

    protected abstract void onPlaybackComplete();

    protected abstract void onVideoClick(View v);

    /**
     * When the restored state says playback had ended, playingLinear stays null, so saveState
     * keeps the restored position instead of asking the player.
     */
    protected void onPlayerPrepared() {
        if (!this.playbackEnded) {
            this.playingLinear = this.linear;
        }
    }

    /**
     * With playbackEnded restored as true, the player is prepared but never started, so a finished
     * video is not played again after recreation.
     */
    protected void startPlayback(boolean forceSnooze) {
        if (!this.playbackEnded) {
            this.player.start();
        }
    }

    @Override
    protected View createContentView() {
        SurfaceView view = new SurfaceView(this.activity);
        view.getHolder().addCallback(this);
        view.setOnClickListener(this);
        // Listeners are set before prepareAsync so that onPrepared or onError reach this
        // displayer.
        this.player = new MediaPlayer();
        this.player.setOnPreparedListener(this);
        this.player.setOnCompletionListener(this);
        this.player.setOnErrorListener(this);
        try {
            // The result is discarded; only what the subclass does on this call matters here.
            getMediaCreative();
            this.player.setDataSource(this.activity, getVideoUri());
            this.player.prepareAsync();
        } catch (Exception error) {
            ErrorReporter.report("d.k", getAdName(), error);
            onPlayerError(this.player);
        }
        return view;
    }

    @Override
    protected ViewGroup.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A save made at 12,000 ms, for example, resumes at 12,000 ms; a first display has null
        // and starts from the beginning.
        if (this.restoredPosition != null) {
            mp.seekTo(this.restoredPosition);
        }
        onPlayerPrepared();
        startPlayback(false);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        verifyCompletion(mp);
        onPlaybackComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        onPlayerError(mp);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onClick(View view) {
        onVideoClick(view);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (this.player != null) {
            this.player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.player != null) {
            // Detaches the player from a surface that is going away; surfaceCreated attaches the
            // new one.
            this.player.setDisplay(null);
        }
    }

    @Override
    public void saveState(Bundle outState) {
        // Once playing, the position comes from the live player; otherwise the restored position,
        // possibly null, is carried forward so a second recreation keeps it.
        Integer position = this.playingLinear != null ? Integer.valueOf(this.player.getCurrentPosition()) : this.restoredPosition;
        if (position != null) {
            outState.putInt(POSITION, position);
        }
        // Ended is sticky: once restored as true, or once linear has seen skip, closeLinear or
        // complete, every later save writes true.
        outState.putBoolean(ENDED, this.playbackEnded || this.linear.hasEnded());
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Set only when present, so restoredPosition stays null for state saved before playback
        // started, which subclasses read as a first display.
        if (savedInstanceState.containsKey(POSITION)) {
            this.restoredPosition = savedInstanceState.getInt(POSITION);
        }
        // getBoolean gives false when the key is missing.
        this.playbackEnded = savedInstanceState.getBoolean(ENDED);
    }

    /** Pauses the video. */
    @Override
    public void pause() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
        }
    }

    /** Releases the player. */
    @Override
    public void destroy() {
        if (this.player != null) {
            this.player.release();
            // Nulled after release so a second destroy does nothing.
            this.player = null;
        }
    }

    /** Receives the VAST events of the playback; skip, closeLinear and complete end the linear playback. */
    public static final class Linear {
        /**
         * Set once and never cleared.
         */
        private boolean ended;

        public void onEvent(VASTEvent event) {
            // Other events, such as creativeView and start, leave it unchanged.
            if (event == VASTEvent.skip || event == VASTEvent.closeLinear || event == VASTEvent.complete) {
                this.ended = true;
            }
        }

        public boolean hasEnded() {
            return this.ended;
        }
    }
}
