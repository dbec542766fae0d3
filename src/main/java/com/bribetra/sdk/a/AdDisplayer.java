package com.bribetra.sdk.a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bribetra.sdk.mediation.MediationContext;
import com.bribetra.sdk.model.ad.Ad;
import com.bribetra.sdk.model.ad.AdFormat;
import com.bribetra.sdk.util.ClickGate;
import com.bribetra.sdk.util.ErrorReporter;
import com.bribetra.sdk.util.MainThread;
import com.bribetra.sdk.view.AdView;
import com.bribetra.sdk.view.CloseButtonDrawable;

/**
 * Abstract base class for all ad displayers.
 */
public abstract class AdDisplayer {

    protected Activity activity;
    protected Ad ad;
    protected MediationContext mediation;
    protected boolean animated;
    protected AdView adView;
    private int systemUiFlags = 0;
    protected ResultListener resultListener = null;
    protected CloseListener closeListener = null;
    protected ErrorListener errorListener = null;
    protected ClickGate clickGate = new ClickGate();
    protected Long closeTime = null;
    /**
     * Fades the view out over 350 ms. fillAfter keeps it hidden until notifyClosed() and
     * finishActivity() run at the end, so it does not reappear before the activity finishes.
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
                        notifyClosed();
                        finishActivity();
                    } catch (final Throwable t) {
                        ErrorReporter.report("AdDisplayer.hideAd.onAnimationEnd", ad, t);
                    }
                }
            });
            adView.startAnimation(fadeOut);
        } catch (final Throwable t) {
            ErrorReporter.report("AdDisplayer.animateHideAd", AdFormat.INTERSTITIAL, t);
        }
    }

    /**
     * Saved state goes to restoreState before createAdView() builds the view. Flags set earlier
     * through setSystemUiFlags are applied to the new view.
     */
    public View display(final Activity activity, Bundle savedInstanceState,
                           Ad ad, MediationContext mediation) {
        this.activity = activity;
        this.ad = ad;
        this.mediation = mediation;
        this.clickGate.ad = ad;
        this.clickGate.setMediation(mediation);
        if (savedInstanceState != null) {
            this.restoreState(savedInstanceState);
        }
        this.adView = createAdView();
        this.adView.setSystemUiFlags(systemUiFlags);

        ViewGroup.LayoutParams contentLayout = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.setContentView(adView, contentLayout);

        if (animated) {
            final Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(400);
            adView.startAnimation(fadeIn);
        }

        return adView;
    }

    public final void markShown(){
        this.clickGate.markShown();
    }

    /**
     * Flags are kept so that a view created later receives them too.
     */
    public final void setSystemUiFlags(int flags) {
        this.systemUiFlags = flags;
        if (this.adView != null) {
            this.adView.setSystemUiFlags(flags);
        }
    }

    public void saveState(Bundle savedInstanceState) {
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    public final void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Only when the view exists and adView.closeButton.isCloseAllowed() is true does this run the
     * onClose() hook, hide, and return true. Otherwise nothing happens.
     */
    public final boolean closeIfAllowed() {
        boolean result = false;
        if (this.adView != null && this.adView.closeButton.isCloseAllowed()) {
            this.onClose();
            this.hideAd();
            result = true;
        }
        return result;
    }

    protected void onClose() {
    }

    public final void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public final void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public final void setClickListener(ClickGate.ClickListener listener) {
        this.clickGate.listener = listener;
    }

    public void setAnimated(boolean animate) {
        this.animated = animate;
    }

    /**
     * animateHideAd runs directly only on the main looper; from other threads it is handed to
     * MainThread.post. Without a view, or with animation off, notifyClosed() and finishActivity()
     * run at once.
     */
    protected final void hideAd() {
        if (adView != null && animated) {
            if(Looper.myLooper() == Looper.getMainLooper())
                animateHideAd();
            else
                MainThread.post(new Runnable(){
                    @Override
                    public void run() {
                        animateHideAd();
                    }
                });
        } else {
            notifyClosed();
            finishActivity();
        }
    }

    /**
     * Requires a listener set through setCloseListener; none is checked for.
     */
    protected final void notifyClosed() {
        this.closeListener.onClosed();
    }

    @SuppressLint("NewApi")
    protected void finishActivity() {
        // overridePendingTransition(0, 0) after finish turns off the exit transition.
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }

    protected abstract View createContentView();

    protected abstract ViewGroup.LayoutParams createContentLayoutParams();

    @SuppressLint("NewApi")
    protected AdView createAdView() {
        AdView adView = new AdView(this.activity);
        CloseButtonDrawable closeButton = new CloseButtonDrawable(this.activity);
        closeButton.setBounds(0, 0, closeButton.getIntrinsicWidth(), closeButton.getIntrinsicHeight());
        adView.closeButton = closeButton;
        adView.closeButton.setCallback(adView.drawableCallback);
        adView.setCloseButtonVisible(true);
        adView.closeButtonListener = new AdView.CloseButtonListener() {
            @Override
            public void onCloseButtonClicked() {
                try {
                    // Only the first close request counts
                    if ( AdDisplayer.this.closeTime == null) {
                        // closeTime holds the time of the first close. An error while closing is
                        // reported and clears closeTime, so a later close request tries again.
                        AdDisplayer.this.closeTime = Long.valueOf(System.currentTimeMillis());
                        AdDisplayer.this.onClose();
                        AdDisplayer.this.hideAd();
                    }
                } catch (Throwable t) {
                    AdDisplayer.this.closeTime = null;
                    ErrorReporter.report("AdDisplayer.close", ad, t);
                }
            }
        };
        // Content comes from the subclass: createContentView() laid out with createContentLayoutParams().
        adView.addView(createContentView(), createContentLayoutParams());
        return adView;
    }

    public interface CloseListener {
        void onClosed();
    }

    public interface ResultListener {
        void onResult(Ad ad, Boolean forceSnooze);
    }

    public  interface ErrorListener {
        void onError(Throwable bug);
    }
}
