// Stand-in for an outside ad network's SDK, which cannot be had here: it never has an ad.
package app.ads;

import android.app.Activity;

final class WUaNetwork extends AdNetwork {
    WUaNetwork(Activity activity, AdMediator mediator, String settings, String appId) {
        super(activity, mediator, settings);
    }
}
