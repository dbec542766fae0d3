package app.ads;

import android.app.Activity;

import app.ads2.AdManager;

/**
 * The house-ad network: AdManager loads the ad list from listUrl (started by AdConfig) and
 * downloads the next ad, which is ready once its image has loaded.
 */
final class WCpNetwork extends AdNetwork {
    WCpNetwork(Activity activity, AdMediator mediator, String settings, String listUrl) {
        super(activity, mediator, settings);
        AdManager.showNext();
    }

    @Override
    public boolean isReady() {
        return AdManager.isReady();
    }
}
