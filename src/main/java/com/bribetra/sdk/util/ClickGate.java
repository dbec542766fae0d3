package com.bribetra.sdk.util;

import com.bribetra.sdk.mediation.MediationContext;
import com.bribetra.sdk.model.ad.Ad;

/**
 * The displayer's click gate: a click goes ahead while the ad is on screen (markShown(), called
 * when it shows and again when the user comes back) and has not yet been left for its
 * click-through (markLeft()). notifyClick(), on each click that goes ahead, hands the ad and its
 * mediation context to the listener.
 */
public class ClickGate {
    public Ad ad;
    public ClickListener listener;
    private MediationContext mediation;
    private boolean shown;
    private boolean left;

    public void setMediation(MediationContext mediation) {
        this.mediation = mediation;
    }

    public void markShown() {
        this.shown = true;
        this.left = false;
    }

    public boolean isShown() {
        return this.shown;
    }

    public boolean hasNotLeft() {
        return !this.left;
    }

    public void notifyClick() {
        if (this.listener != null) {
            this.listener.onClick(this.ad, this.mediation);
        }
    }

    public void markLeft() {
        this.left = true;
    }

    public interface ClickListener {
        void onClick(Ad ad, MediationContext mediation);
    }
}
