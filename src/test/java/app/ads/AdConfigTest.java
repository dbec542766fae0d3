/*
 * Runs the ad setup end to end against a local HTTP server that serves settings, an ad list and a
 * PNG, then checks settings, networks, house-ad rotation, fetching after level ends and lifecycle
 * forwarding.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import app.ads2.AdActivity;
import app.ads2.AdManager;
import com.dalnera.GameActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import telvavan.util.res.AdRes;

// AdConfig and AdManager keep static state: one run checks their jobs. A config that no other test has gives
// it a Robolectric sandbox (and classes) of its own, so GameActivity's start in other tests never comes first.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.ads2")
public class AdConfigTest {
    @Test
    public void initLoadsSettingsBuildsNetworksAndShowsHouseAdsInTurn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        byte[] png = activity.getResources().openRawResource(AdRes.Images.closex).readAllBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String settings = "# remote\n\np_ppv: 7\nwTa: 1, 1,1,1,1,1\np_it: x\np_nsli: 9\n";
        String list = "# ads\npn:com.dalnera\nutm:&u=1\ni:" + base + "\npn:com.example.b\nm:" + base + "\nim:" + base
                + "/b\npn:com.example.c\nmi:" + base + "/c";
        boolean[] failImages = {false};
        List<String> asked = new CopyOnWriteArrayList<>();
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // Paths /s and /l get the settings and the ad list; every other path gets the PNG.
            byte[] body = path.equals("/s") ? settings.getBytes() : path.equals("/l") ? list.getBytes() : png;
            // Comparing by reference fails only image responses, and only while the flag is set.
            ex.sendResponseHeaders(failImages[0] && body == png ? 404 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
            // A path is recorded only after its response is closed, so waiting on asked means
            // waiting for a finished request.
            asked.add(path);
        });
        server.start();
        // Of the three network rows, the assertions below expect only wCp and wTa to become
        // networks, in that order.
        AdConfig.init(activity, new Object[][] {{null, base + "/s", 1, 3, 20, 1, 1, 0},
                {"wCp", "1,1,1,1,1,1", base + "/l"}, {"wTa", "0,0,0,0,0,0", "ta"}, {"wCb", "0,0,0,0,0,0", "cb", "s"}});
        // No ad can show straight after init; it becomes possible only once await has idled the
        // main looper.
        assertFalse(AdConfig.canShow(activity));
        await(() -> AdConfig.canShow(activity));
        assertEquals(7, AdConfig.getPpv(activity));
        var prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The served values x and 9 do not end up in these two preferences; the test expects 1 and
        // 0 instead.
        assertEquals("1 0", prefs.getInt("p_it", 9) + " " + prefs.getInt("p_nsli", 9));
        AdMediator mediator = AdConfig.mediator;
        assertEquals(2, mediator.networks.size());
        assertTrue(mediator.networks.get(0) instanceof WCpNetwork && mediator.networks.get(1) instanceof WTaNetwork);

        // gpurl is the ad's pn value with the utm value appended. Ads go b, c, then b again, and
        // the com.dalnera entry takes no part in the rotation.
        assertEquals("com.example.b&u=1", showCurrent(activity, png));
        assertFalse(AdConfig.canShow(activity));
        AdManager.showNext();
        await(() -> AdConfig.canShow(activity));
        assertEquals("com.example.c&u=1", showCurrent(activity, png));
        AdManager.showNext();
        await(() -> AdConfig.canShow(activity));
        assertEquals("com.example.b&u=1", showCurrent(activity, png));

        // A level's end asks for the next ad even when the last one failed to download.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).create().get();
        failImages[0] = true;
        asked.clear();
        // Even while images fail, this level end still fetches the next ad's image, /c.
        game.onLevelEnd(1, "fail");
        await(() -> asked.contains("/c"));
        failImages[0] = false;
        game.onLevelEnd(1, "complete");
        await(() -> AdConfig.canShow(activity));
        assertEquals("/b", asked.get(asked.size() - 1));

        StringBuilder calls = new StringBuilder();
        // The added network records each lifecycle call as a digit, so the string shows which
        // calls reached it and in what order.
        mediator.networks.add(new AdNetwork(activity, mediator, "") {
            public void onStart(Activity a) { calls.append(1); }
            public void onStop(Activity a) { calls.append(2); }
            public void onResume(Activity a) { calls.append(3); }
            public void onPause(Activity a) { calls.append(4); }
        });
        Activity other = new Activity();
        AdConfig.onStart(other);
        AdConfig.onStop(null);
        AdConfig.onResume(null);
        AdConfig.onPause(null);
        assertEquals("1234", calls.toString());
        // onStart stores its activity on the mediator, and the null passed to the other three
        // calls does not replace it.
        assertSame(other, mediator.activity);
        server.stop(0);
    }

    /**
     * Shows the current ad, checks that it starts AdActivity carrying the served PNG bytes, and
     * returns its gpurl extra.
     */
    private static String showCurrent(Activity activity, byte[] png) {
        AdManager.showCurrent();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(png, intent.getByteArrayExtra("image"));
        return intent.getStringExtra("gpurl");
    }

    /**
     * Polls for up to ten seconds, idling the main looper between polls so that posted callbacks
     * run.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
