/*
 * Checks that AnalyticsReceiver passes only INSTALL_REFERRER broadcasts on to the campaign
 * receiver, which logs the referrer under the Analytics tag. It also checks that sendEvent sends
 * an event hit through a tracker, which logs it under the same tag.
 */
package telvavan.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsReceiverTest {
    @Test
    public void forwardsInstallReferrerOnlyAndSendsEventsThroughTracker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnalyticsReceiver receiver = AnalyticsReceiver.getInstance(activity);
        String action = "com.android.vending.INSTALL_REFERRER";
        activity.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_EXPORTED);
        activity.sendBroadcast(new Intent(action).putExtra("referrer", "u=1"));
        // Broadcasts are delivered on the main looper, so it must run before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        receiver.onReceive(activity, new Intent("other").putExtra("referrer", "u=2"));
        receiver.sendEvent("level", "end", "1");
        var logs = ShadowLog.getLogsForTag("Analytics");
        // The intent with another action logs nothing, so only the referrer and the hit appear.
        assertEquals(2, logs.size());
        assertEquals("referrer u=1", logs.get(0).msg);
        assertEquals("UA-00000000-1 hit {type=event, category=level, action=end, label=1, value=1}", logs.get(1).msg);
    }
}
