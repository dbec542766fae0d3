package com.bribetra.sdk.a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bribetra.sdk.j.l;
import com.bribetra.sdk.mediation.r.e;
import com.bribetra.sdk.util.ErrorReporter;

/**
 * Abstract base class for all ad displayers.
 */
public abstract class AdDisplayer {

    protected Activity a;
    protected com.bribetra.sdk.g.a.c b_3;
    protected e c;
    protected boolean d_3;
    protected com.bribetra.sdk.e.a_2 e_3;
    private int k_2 = 0;
    protected c f_3 = null;
    protected b g_3 = null;
    protected a_3 h = null;
    protected com.bribetra.sdk.j.f.b i_3 = new com.bribetra.sdk.j.f.b();
    protected Long j = null;
    /**
     * Fades the view out over 350 ms. fillAfter keeps it hidden until f() and g() run at the end,
     * so it does not reappear before the activity finishes.
     */
    private void animateHideAd() {
        try {
            final Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(350);
            fadeOut.setFillAfter(true);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        f();
                        g();
                    } catch (final Throwable t) {
                        ErrorReporter.report("AdDisplayer.hideAd.onAnimationEnd", b_3, t);
                    }
                }
            });
            e_3.startAnimation(fadeOut);
        } catch (final Throwable t) {
            ErrorReporter.report("AdDisplayer.animateHideAd", com.bribetra.sdk.g.c.b.INTERSTITIAL, t);
        }
    }

    /**
     * Saved state goes to b before j() builds the view. Flags set earlier through a(int) are
     * applied to the new view.
     */
    public View a(final Activity activity, Bundle savedInstanceState,
                           com.bribetra.sdk.g.a.c adInfo, e mediation) {
        this.a = activity;
        this.b_3 = adInfo;
        this.c = mediation;
        this.i_3.a = adInfo;
        this.i_3.a(mediation);
        if (savedInstanceState != null) {
            this.b(savedInstanceState);
        }
        this.e_3 = j();
        this.e_3.a(k_2);

        ViewGroup.LayoutParams contentLayout = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.setContentView(e_3, contentLayout);

        if (d_3) {
            final Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(400);
            e_3.startAnimation(fadeIn);
        }

        return e_3;
    }

    public final void a(){
        this.i_3.a();
    }

    /**
     * Flags are kept so that a view created later receives them too.
     */
    public final void a(int flags) {
        this.k_2 = flags;
        if (this.e_3 != null) {
            this.e_3.a(flags);
        }
    }

    public void a(Bundle savedInstanceState) {
    }

    protected void b(Bundle savedInstanceState) {
    }

    public final void a(a_3 errorListener) {
        this.h = errorListener;
    }

    public void c() {
    }

    public void h() {
    }

    public void i() {
    }

    /**
     * Only when the view exists and e_3.a.a() is true does this run the e() hook, hide, and return
     * true. Otherwise nothing happens.
     */
    public final boolean d() {
        boolean result = false;
        if (this.e_3 != null && this.e_3.a.a()) {
            this.e();
            this.b();
            result = true;
        }
        return result;
    }

    protected void e() {
    }

    public final void a(b listener) {
        this.g_3 = listener;
    }

    public final void a(c resultListener) {
        this.f_3 = resultListener;
    }

    public final void a(com.bribetra.sdk.j.f.b.a_2 listener) {
        this.i_3.b = listener;
    }

    public void a(boolean animate) {
        this.d_3 = animate;
    }

    /**
     * animateHideAd runs directly only on the main looper; from other threads it is handed to l.a.
     * Without a view, or with animation off, f() and g() run at once.
     */
    protected final void b() {
        if (e_3 != null && d_3) {
            if(Looper.myLooper() == Looper.getMainLooper())
                animateHideAd();
            else
                l.a(new Runnable(){
                    @Override
                    public void run() {
                        animateHideAd();
                    }
                });
        } else {
            f();
            g();
        }
    }

    /**
     * Requires a listener set through a(b); none is checked for.
     */
    protected final void f() {
        this.g_3.a();
    }

    @SuppressLint("NewApi")
    protected void g() {
        // overridePendingTransition(0, 0) after finish turns off the exit transition.
        this.a.finish();
        this.a.overridePendingTransition(0, 0);
    }

    protected abstract View k();

    protected abstract ViewGroup.LayoutParams l();

    @SuppressLint("NewApi")
    protected com.bribetra.sdk.e.a_2 j() {
        com.bribetra.sdk.e.a_2 adView = new com.bribetra.sdk.e.a_2(this.a);
        com.bribetra.sdk.b.a_2 background = new com.bribetra.sdk.b.a_2(this.a);
        background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
        adView.a = background;
        adView.a.setCallback(adView.c);
        adView.a(true);
        adView.b_3 = new com.bribetra.sdk.e.a_2.a_3() {
            @Override
            public void a() {
                try {
                    // Only the first close request counts
                    if ( AdDisplayer.this.j == null) {
                        // j holds the time of the first close. An error while closing is reported
                        // and clears j, so a later close request tries again.
                        AdDisplayer.this.j = Long.valueOf(System.currentTimeMillis());
                        AdDisplayer.this.e();
                        AdDisplayer.this.b();
                    }
                } catch (Throwable t) {
                    AdDisplayer.this.j = null;
                    ErrorReporter.report("AdDisplayer.close", b_3, t);
                }
            }
        };
        // Content comes from the subclass: k() laid out with l().
        adView.addView(k(), l());
        return adView;
    }

    public interface b {
        void a();
    }

    public interface c {
        void a(com.bribetra.sdk.g.a.c adInfo, Boolean forceSnooze);
    }

    public  interface a_3 {
        void a(Throwable bug);
    }
}
