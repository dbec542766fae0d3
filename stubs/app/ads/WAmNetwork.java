// Stand-in for an outside ad network's SDK, which cannot be had here: it never has an ad.
package app.ads;

import android.app.Activity;

final class WAmNetwork extends AdNetwork {
    WAmNetwork(Activity activity, AdMediator mediator, String settings, String[] unitIds, String appId, String extra) {
        super(activity, mediator, settings);
    }
}
