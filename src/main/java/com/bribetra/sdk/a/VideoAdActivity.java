package com.bribetra.sdk.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bribetra.sdk.mediation.MediationContext;
import com.bribetra.sdk.model.ad.Ad;
import com.bribetra.sdk.model.placement.Placement;
import com.bribetra.sdk.network.ClickRequest;
import com.bribetra.sdk.util.ClickGate;
import com.bribetra.sdk.util.ContextHolder;
import com.bribetra.sdk.util.ErrorReporter;

/**
 * The SDK's ad Activity: shows the video ad given in its intent (EXTRA_AD, an Ad) with the
 * VideoAdDisplayer, and hands it back presses, pause, resume, saved state and destroy. Its result is RESULT_OK once
 * the ad has been closed. A tap that goes ahead sends a ClickRequest for the ad.
 */
public class VideoAdActivity extends Activity {
    public static final String EXTRA_AD = "com.bribetra.sdk.ad";

    private VideoAdDisplayer displayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHolder.setContext(this);
        final Ad ad = (Ad) getIntent().getSerializableExtra(EXTRA_AD);
        this.displayer = new VideoAdDisplayer();
        this.displayer.setCloseListener(new AdDisplayer.CloseListener() {
            @Override
            public void onClosed() {
                setResult(RESULT_OK);
            }
        });
        this.displayer.setErrorListener(new AdDisplayer.ErrorListener() {
            @Override
            public void onError(Throwable bug) {
                ErrorReporter.report("VideoAdActivity", ad.name, bug);
            }
        });
        this.displayer.setClickListener(new ClickGate.ClickListener() {
            @Override
            public void onClick(Ad clicked, MediationContext mediation) {
                ClickRequest click = new ClickRequest();
                click.placement = new Placement("interstitial");
                click.adRequested = false;
                click.adName = clicked.name;
                click.schedule();
            }
        });
        this.displayer.setAnimated(true);
        this.displayer.setSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        this.displayer.display(this, savedInstanceState, ad, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.displayer.resume();
        this.displayer.markShown();
    }

    @Override
    protected void onPause() {
        this.displayer.pause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.displayer.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        this.displayer.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // like the close button's tap, only the first close request counts
        if (this.displayer.closeTime == null && this.displayer.closeIfAllowed()) {
            this.displayer.closeTime = Long.valueOf(System.currentTimeMillis());
        }
    }
}
