package app.ads;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Holds the enabled ad networks, in the order of AdConfig's rows, and the current activity.
 */
public final class AdMediator {
    static AdMediator instance = null;

    Activity activity;
    final ArrayList<AdNetwork> networks = new ArrayList<AdNetwork>();

    AdMediator(Activity activity, int ct, int msib, int it) {
        this.activity = activity;
    }

    boolean canShow(Activity activity) {
        for (int i = 0; i < networks.size(); i++)
            if (networks.get(i).isReady())
                return true;
        return false;
    }
}
