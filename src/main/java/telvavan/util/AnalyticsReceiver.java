/*
 * Forwards Play Store install-referrer broadcasts to the Google Analytics campaign receiver, and
 * also serves as a lazily created singleton holding one tracker for events. getInstance returns
 * null until it is called with a non-null Activity, and later calls ignore their argument.
 * sendEvent does nothing while no tracker exists.
 */
package telvavan.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import telvavan.util.res.R;

public final class AnalyticsReceiver extends BroadcastReceiver {
	private static AnalyticsReceiver instance = null;

	private Tracker tracker = null;

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		// Only the install-referrer action is passed on, and exceptions from the campaign receiver
		// are logged rather than thrown.
		if ((intent != null) &&
				intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
			try {
				new CampaignTrackingReceiver().onReceive(context, intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static AnalyticsReceiver getInstance(final Activity activity) {
		if (instance == null && activity != null)
			instance = new AnalyticsReceiver(activity);
		return instance;
	}

	/**
	 * Each event is sent with value 1.
	 */
	public final void sendEvent(
			final String category, final String action, final String label) {
		if (tracker != null) {
			tracker.send(
					new HitBuilders.EventBuilder()
				      .setCategory(category)
				      .setAction(action)
				      .setLabel(label)
				      .setValue(1)
				      .build()
					    );
		}
	}

	private AnalyticsReceiver(final Activity activity) {
		initTracker(activity);
	}

	private synchronized Tracker initTracker(final Activity activity) {
		// The null check runs under the lock, so each instance builds at most one tracker, with
		// its ID taken from a string resource.
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(activity).newTracker(activity.getString(R.string.zga_trackingId));
		    // Activityの自動トラッキング
			tracker.enableAutoActivityTracking(true);
			// Tracking Exceptions
			tracker.enableExceptionReporting(true);
			// Track an entire session
			tracker.setSessionTimeout(-1);
		}
		return tracker;
	}
}
