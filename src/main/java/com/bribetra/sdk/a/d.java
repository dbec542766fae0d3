package com.bribetra.sdk.a;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bribetra.sdk.util.ErrorReporter;

/**
 * Video displayer: plays the ad's media creative full screen in a MediaPlayer on a SurfaceView and
 * calls the subclass's hooks as it goes: q() when the player is prepared, b(boolean) when playback
 * starts, b(MediaPlayer) then r() on completion, a(MediaPlayer) on an error, a(View) on a tap.
 */
public abstract class d extends AdDisplayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, SurfaceHolder.Callback, View.OnClickListener {
    private static final String POSITION = "com.bribetra.sdk.a.d.position";
    private static final String ENDED = "com.bribetra.sdk.a.d.ended";

    protected MediaPlayer n;
    // the playback position restored from saved state; null on a first display
    protected Integer o;
    // no linear playback to track: it had ended before the state was saved
    protected boolean q;
    protected Linear u = new Linear();
    // the linear playback under way, once the player is prepared
    protected Linear v;

    protected abstract void a(MediaPlayer mp);

    protected abstract void b(MediaPlayer mp);

    protected abstract com.bribetra.sdk.g.a.a.a_2 m();

    protected abstract String n();

    protected abstract Uri o();

    protected abstract String[] p();

    protected abstract void r();

    protected abstract void a(View v);

    protected void q() {
        if (!this.q) {
            this.v = this.u;
        }
    }

    protected void b(boolean forceSnooze) {
        if (!this.q) {
            this.n.start();
        }
    }

    @Override
    protected View k() {
        SurfaceView view = new SurfaceView(this.a);
        view.getHolder().addCallback(this);
        view.setOnClickListener(this);
        this.n = new MediaPlayer();
        this.n.setOnPreparedListener(this);
        this.n.setOnCompletionListener(this);
        this.n.setOnErrorListener(this);
        try {
            m();
            this.n.setDataSource(this.a, o());
            this.n.prepareAsync();
        } catch (Exception error) {
            ErrorReporter.report("d.k", n(), error);
            a(this.n);
        }
        return view;
    }

    @Override
    protected ViewGroup.LayoutParams l() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (this.o != null) {
            mp.seekTo(this.o);
        }
        q();
        b(false);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        b(mp);
        r();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        a(mp);
        return true;
    }

    @Override
    public void onClick(View view) {
        a(view);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (this.n != null) {
            this.n.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.n != null) {
            this.n.setDisplay(null);
        }
    }

    @Override
    public void a(Bundle outState) {
        Integer position = this.v != null ? Integer.valueOf(this.n.getCurrentPosition()) : this.o;
        if (position != null) {
            outState.putInt(POSITION, position);
        }
        outState.putBoolean(ENDED, this.q || this.u.a());
    }

    @Override
    protected void b(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(POSITION)) {
            this.o = savedInstanceState.getInt(POSITION);
        }
        this.q = savedInstanceState.getBoolean(ENDED);
    }

    /** Pauses the video. */
    @Override
    public void h() {
        if (this.n != null && this.n.isPlaying()) {
            this.n.pause();
        }
    }

    /** Releases the player. */
    @Override
    public void c() {
        if (this.n != null) {
            this.n.release();
            this.n = null;
        }
    }

    /** Receives the VAST events of the playback; skip, closeLinear and complete end the linear playback. */
    public static final class Linear {
        private boolean ended;

        public void a(com.bribetra.sdk.k.b.b.d event) {
            if (event == com.bribetra.sdk.k.b.b.d.skip || event == com.bribetra.sdk.k.b.b.d.closeLinear
                    || event == com.bribetra.sdk.k.b.b.d.complete) {
                this.ended = true;
            }
        }

        public boolean a() {
            return this.ended;
        }
    }
}
