// Stand-in for an outside ad network's SDK, which cannot be had here: it never has an ad.
package app.ads;

import android.app.Activity;

final class WCbNetwork extends AdNetwork {
    WCbNetwork(Activity activity, AdMediator mediator, String settings, String appId, String appSignature) {
        super(activity, mediator, settings);
    }
}
