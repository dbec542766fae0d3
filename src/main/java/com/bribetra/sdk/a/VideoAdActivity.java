package com.bribetra.sdk.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bribetra.sdk.mediation.r.e;
import com.bribetra.sdk.model.placement.Placement;
import com.bribetra.sdk.network.ClickRequest;
import com.bribetra.sdk.util.ContextHolder;
import com.bribetra.sdk.util.ErrorReporter;

/**
 * The SDK's ad Activity: shows the video ad given in its intent (EXTRA_AD, a g.a.c) with the displayer
 * c, and hands it back presses, pause, resume, saved state and destroy. Its result is RESULT_OK once
 * the ad has been closed. A tap that goes ahead sends a ClickRequest for the ad.
 */
public class VideoAdActivity extends Activity {
    public static final String EXTRA_AD = "com.bribetra.sdk.ad";

    private c displayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHolder.setContext(this);
        final com.bribetra.sdk.g.a.c ad = (com.bribetra.sdk.g.a.c) getIntent().getSerializableExtra(EXTRA_AD);
        this.displayer = new c();
        this.displayer.a(new AdDisplayer.b() {
            @Override
            public void a() {
                setResult(RESULT_OK);
            }
        });
        this.displayer.a(new AdDisplayer.a_3() {
            @Override
            public void a(Throwable bug) {
                ErrorReporter.report("VideoAdActivity", ad.a, bug);
            }
        });
        this.displayer.a(new com.bribetra.sdk.j.f.b.a_2() {
            @Override
            public void a(com.bribetra.sdk.g.a.c clicked, e mediation) {
                ClickRequest click = new ClickRequest();
                click.placement = new Placement("interstitial");
                click.adRequested = false;
                click.adName = clicked.a;
                click.schedule();
            }
        });
        this.displayer.a(true);
        this.displayer.a(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        this.displayer.a(this, savedInstanceState, ad, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.displayer.i();
        this.displayer.a();
    }

    @Override
    protected void onPause() {
        this.displayer.h();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.displayer.a(outState);
    }

    @Override
    protected void onDestroy() {
        this.displayer.c();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // like the close button's tap, only the first close request counts
        if (this.displayer.j == null && this.displayer.d()) {
            this.displayer.j = Long.valueOf(System.currentTimeMillis());
        }
    }
}
