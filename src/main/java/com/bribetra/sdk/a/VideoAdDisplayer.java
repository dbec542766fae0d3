package com.bribetra.sdk.a;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SoundEffectConstants;
import android.view.View;

import com.bribetra.sdk.model.ad.creative.Creative;
import com.bribetra.sdk.model.ad.creative.CreativeType;
import com.bribetra.sdk.util.ContextHolder;
import com.bribetra.sdk.util.CreativeFiles;
import com.bribetra.sdk.util.CreativeFinder;
import com.bribetra.sdk.util.SkipOffsets;
import com.bribetra.sdk.util.TimeOffsets;
import com.bribetra.sdk.vast.Durations;
import com.bribetra.sdk.vast.QuartileTimer;
import com.bribetra.sdk.vast.VASTErrorCode;
import com.bribetra.sdk.vast.VASTEvent;
import com.bribetra.sdk.vast.VASTException;
import com.bribetra.sdk.vast.VASTTracker;

@SuppressLint("NewApi")
public final class VideoAdDisplayer extends BaseVideoAdDisplayer {

    private Creative creative = null;
    private QuartileTimer quartileTimer = null;
    // the least share of the video that must have played when the player reports completion
    private static final double MIN_PLAYED_RATIO = 0.9;

    @Override
    protected void onPlayerError(MediaPlayer mp) {
        VASTTracker.trackError(
                this.creative,
                mp,
                VASTErrorCode.PROBLEM_DISPLAYING_MEDIA_FILE
        );
    }

    /**
     * Resolved once and cached in creative. getDurationFields() and the tracking calls read
     * creative directly, so they rely on getMediaCreative() having run first.
     */
    @Override
    protected Creative getMediaCreative() {
        if (this.creative == null) {
            this.creative = CreativeFinder.find(this.ad, CreativeType.MEDIA);
        }
        return this.creative;
    }

    @Override
    protected String getAdName() {
        return this.ad.name;
    }

    /**
     * When creative.isDownloaded() holds, playback uses the file named by
     * CreativeFiles.getFileName(creative) in the app's file stream directory; otherwise it uses the
     * URL from creative.getUrl().
     */
    @Override
    protected Uri getVideoUri() {
        Creative creative = getMediaCreative();
        Uri result;
        if (creative.isDownloaded()) {
            result = Uri.parse(
                    "file://" +
                            ContextHolder.getContext().getFileStreamPath(
                                    CreativeFiles.getFileName(creative)
                            ).getAbsolutePath()
            );
        } else {
            result = Uri.parse(creative.getUrl());
        }
        return result;
    }

    @Override
    protected String[] getDurationFields() {
        return Durations.getFields(this.ad, this.creative);
    }

    @Override
    protected void onPlayerPrepared() {
        super.onPlayerPrepared();
        // quartileTimer is created only when playbackEnded is false and a player exists. If
        // creation fails, the error is reported with the player and passed to errorListener.
        if (!this.playbackEnded && this.player != null) {
            try {
                if (false) {
                    throw (VASTException) null;
                }
                this.quartileTimer = new QuartileTimer(getMediaCreative(), this.player, this.restoredPosition, this.linear);
            } catch (VASTException error) {
                VASTTracker.trackError(
                        this.creative,
                        this.player,
                        error.errorCode
                );
                this.errorListener.onError(error);
            }
        }
    }

    @Override
    protected void verifyCompletion(MediaPlayer mp) {
        boolean hasError = (this.quartileTimer == null)
                || (
                (this.quartileTimer.played < (MIN_PLAYED_RATIO * this.quartileTimer.duration))
        );
        if (hasError) {
            VASTTracker.trackError(
                    this.creative,
                    mp,
                    VASTErrorCode.PROBLEM_DISPLAYING_MEDIA_FILE
            );
        }
    }

    @Override
    protected void startPlayback(boolean forceSnooze) {
        super.startPlayback(forceSnooze);
        // quartileTimer.start() relies on onPlayerPrepared() having created quartileTimer.
        if (!this.playbackEnded) {
            this.quartileTimer.start();
        }
        // Impression, then creativeView, then start are each reported through VASTTracker and
        // linear.onEvent, and only when restoredPosition is null and playbackEnded is false.
        if ((this.restoredPosition == null) && !this.playbackEnded) {
            VASTTracker.trackUrls(
                    "Impression",
                    this.creative.getTrackingUrls("i"),
                    this.creative,
                    null
            );
            VASTTracker.trackEvent(
                    this.creative,
                    this.player,
                    VASTEvent.creativeView
            );
            this.linear.onEvent(
                    VASTEvent.creativeView
            );
            VASTTracker.trackEvent(
                    this.creative,
                    this.player,
                    VASTEvent.start
            );
            this.linear.onEvent(
                    VASTEvent.start
            );
        }
    }

    @Override
    protected void onClose() {
        super.onClose();
        // Closing counts as skip when the ad has an "so" value, is still playing and the position
        // is past the offset derived from it. Otherwise it counts as closeLinear.
        if (this.playingLinear != null && !this.playingLinear.hasEnded()) {
            // Closing after the skip offset counts as a skip
            boolean skipped = false;
            if (this.creative.getAttribute("so") != null && this.player.isPlaying()) {
                long position = this.player.getCurrentPosition();
                skipped = position > TimeOffsets.toMillis(
                        SkipOffsets.getFields(this.creative),
                        Durations.getFields(this.ad, this.creative));
            }
            if (skipped) {
                VASTTracker.trackEvent(
                        this.creative,
                        this.player,
                        VASTEvent.skip
                );
                this.linear.onEvent(
                        VASTEvent.skip
                );
            } else {
                VASTTracker.trackEvent(
                        this.creative,
                        this.player,
                        VASTEvent.closeLinear
                );
                this.linear.onEvent(
                        VASTEvent.closeLinear
                );
            }
        }
    }

    @Override
    protected void onPlaybackComplete() {
        // quartileTimer is stopped and given a final tick of 0 before complete is reported.
        this.quartileTimer.cancel();
        this.quartileTimer.onTick(0);
        VASTTracker.trackEvent(
                getMediaCreative(),
                this.player,
                VASTEvent.complete
        );
        this.linear.onEvent(
                VASTEvent.complete
        );
        // Without a "c" value, which is the URI opened on click, the displayer closes itself when
        // playback completes.
        if (getMediaCreative().getAttribute("c") == null) {
            this.hideAd();
        }
    }

    @Override
    protected void onVideoClick(View v) {
        // The click sound plays even when clickGate rejects the click.
        v.playSoundEffect(SoundEffectConstants.CLICK);
        if ((!this.clickGate.isShown()) || (!this.clickGate.hasNotLeft())) {
            return;
        }
        this.clickGate.notifyClick();
        VASTTracker.trackUrls(
                "Click",
                this.creative.getTrackingUrls("ct"),
                this.creative,
                this.player != null ? Integer.valueOf(this.player.getCurrentPosition()) : null
        );
        // A bad or unopenable URI is ignored, and clickGate.markLeft() still runs.
        try {
            Uri uri = Uri.parse(getMediaCreative().getAttribute("c"));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
        this.clickGate.markLeft();
    }

    @Override
    public final void pause() {
        super.pause();
        // quartileTimer does not exist when no player was set up in onPlayerPrepared().
        if (this.quartileTimer != null) {
            this.quartileTimer.cancel();
        }
    }

    @Override
    public final void resume() {
    }
}
