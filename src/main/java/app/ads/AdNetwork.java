package app.ads;

import android.app.Activity;

/**
 * One ad network of the AdMediator. The lifecycle calls that AdConfig forwards do nothing unless a
 * network needs them, and a network has no ad ready unless it says so.
 */
public abstract class AdNetwork {
    public AdNetwork(Activity activity, AdMediator mediator, String settings) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public boolean isReady() {
        return false;
    }
}
