/*
 * Robolectric tests of VideoAdActivity against a local HttpServer that records every tracking hit
 * and every click post. setUp gives each event key one tracking URL carrying playhead and
 * error-code macros. media() registers a fake ShadowMediaPlayer duration for either the cached
 * file or the remote URL. show() starts the activity through a controller that is kept, so tests
 * can pause, resume or recreate it. Playback and animations advance only in virtual time through
 * play(), while hits arrive on server threads, so await() polls for them before a test compares
 * the ordered list of event keys.
 */
package com.bribetra.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.bribetra.sdk.model.ad.Ad;
import com.bribetra.sdk.model.ad.creative.Creative;
import com.bribetra.sdk.model.ad.creative.CreativeType;
import com.bribetra.sdk.util.CreativeFiles;
import com.bribetra.sdk.util.ServerSettings;
import com.bribetra.sdk.view.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoAdActivityTest {
    /**
     * Server threads write to this list while await() may be iterating over it; copy-on-write
     * allows that without locking.
     */
    private final List<String> hits = new CopyOnWriteArrayList<String>();
    /**
     * A queue lets a test block, with a time limit, until a click post has arrived.
     */
    private final BlockingQueue<String> clicks = new LinkedBlockingQueue<String>();
    private final Ad ad = new Ad();
    private HttpServer server;
    private Creative creative;
    private ActivityController<VideoAdActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer picks the context with the longest matching path prefix, so this one gets
        // every path not starting with /click; status 204 with length -1 answers with no body.
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.createContext("/click", exchange -> {
            String click = exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            // recorded once answered, so the test's end cannot leave the click retrying
            clicks.add(click);
        });
        server.start();
        // Playback never fetches this URL's bytes: ShadowMediaPlayer plays whatever duration
        // media() registered for the source.
        creative = new Creative(CreativeType.MEDIA, url("/video.mp4"));
        // Every key shares the same query shape, and await() cuts the query off so tests compare
        // only the key.
        for (String key : new String[] {"i", "ct", "error", "creativeView", "start", "skip", "closeLinear", "complete"}) {
            creative.tracking.put(key, List.of(url("/" + key + "?p=[CONTENTPLAYHEAD]&e=[ERRORCODE]")));
        }
        ad.name = "test ad";
        ad.creatives.add(creative);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Quartile URLs are added only by the tests that expect quartile hits, so the other expected
     * lists leave them out.
     */
    private void trackQuartiles() {
        for (String key : new String[] {"firstQuartile", "midpoint", "thirdQuartile"}) {
            creative.tracking.put(key, List.of(url("/" + key + "?p=[CONTENTPLAYHEAD]")));
        }
    }

    /**
     * When cached is set and the file is newly created, the source is the local copy named by
     * CreativeFiles. If that file already exists, createNewFile returns false and the remote URL
     * is used. The duration is in ms, with no preparation delay.
     */
    private ShadowMediaPlayer.MediaInfo media(int duration, boolean cached) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getFileStreamPath(CreativeFiles.getFileName(creative));
        Uri uri = cached && file.createNewFile() ? Uri.parse("file://" + file.getAbsolutePath()) : Uri.parse(creative.getUrl());
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), info);
        return info;
    }

    private VideoAdActivity show() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAdActivity.class).putExtra(VideoAdActivity.EXTRA_AD, ad);
        controller = Robolectric.buildActivity(VideoAdActivity.class, intent).setup();
        // Idling for zero time runs the tasks already due on the main looper without moving the
        // clock.
        play(0);
        return controller.get();
    }

    private static void play(int ms) {
        // Moves the main looper's virtual clock forward by ms and runs every task that falls due
        // in that span, such as playback progress and animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static AdView adView(Activity activity) {
        return (AdView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The tracking keys received, once the last one expected has come. */
    private List<String> await(String last, int times) throws InterruptedException {
        // The loop checks up to 100 times, 50 ms apart, which is about 5 s. If the last key never
        // arrives often enough, the partial list is returned, so the assertion that follows shows
        // what did arrive.
        List<String> keys = new ArrayList<String>();
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            keys.clear();
            for (String hit : hits) {
                // A hit such as "/start?p=...&e=..." becomes "start"; requests to /click never
                // reach this list.
                keys.add(hit.substring(1, hit.indexOf('?')));
            }
            // The times argument lets a test wait for a key that comes more than once, such as the
            // two ct hits.
            if (keys.stream().filter(last::equals).count() >= times) {
                break;
            }
        }
        return keys;
    }

    @Test
    public void displayFillsFadesInAndClosesOnceByTheCloseButton() throws Exception {
        media(10000, false);
        VideoAdActivity activity = show();
        AdView view = adView(activity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
        // The first animation on the view is the alpha fade-in.
        assertTrue(shadowOf(view).getAnimations().get(0) instanceof AlphaAnimation);
        // While the close button is hidden, back is ignored, even after a second has passed.
        view.setCloseButtonVisible(false);
        activity.onBackPressed();
        play(1000);
        assertFalse(activity.isFinishing());
        view.setCloseButtonVisible(true);
        // Two taps in the top-right corner, where the close button sits, followed by back. The
        // test expects a single close: one animation beyond the fade-in, one closeLinear hit, and
        // no finish until the fade has run.
        for (int tap = 0; tap < 2; tap++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() - 5, 5, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth() - 5, 5, 0));
        }
        activity.onBackPressed();
        assertEquals(2, shadowOf(view).getAnimations().size());
        assertFalse(activity.isFinishing());
        play(400);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(List.of("i", "creativeView", "start", "closeLinear"), await("closeLinear", 1));
    }

    @Test
    public void videoPlaysTheCachedFileReportsStartQuartilesAndCompleteAndCloses() throws Exception {
        trackQuartiles();
        // The cached video lasts 3 s, so the quartiles fall at 750, 1500 and 2250 ms. Running 3.5
        // s covers the end, after which the activity closes itself.
        media(3000, true);
        VideoAdActivity activity = show();
        play(3500);
        assertEquals(List.of("i", "creativeView", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete"),
                await("complete", 1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPastTheSkipOffsetReportsSkipOnlyDuringPlaybackAfterAQuartile() throws Exception {
        trackQuartiles();
        // A 20% skip offset of the 10 s duration is 2 s, so back at 3 s, after the first quartile
        // at 2.5 s, reports skip.
        creative.attributes.put("so", "20%");
        creative.attributes.put("d", "00:00:10");
        media(10000, false);
        VideoAdActivity activity = show();
        play(3000);
        activity.onBackPressed();
        controller.pause();
        // A second activity for the same ad reports its own impression and start. Back pressed
        // right after a pause and resume reports closeLinear rather than skip.
        show();
        play(3000);
        controller.pause().resume().get().onBackPressed();
        assertEquals(List.of("i", "creativeView", "start", "firstQuartile", "skip",
                "i", "creativeView", "start", "firstQuartile", "closeLinear"), await("closeLinear", 1));
    }

    @Test
    public void restoredPlaybackReportsNoSecondImpressionOrQuartileAndCompletes() throws Exception {
        trackQuartiles();
        media(4000, false);
        show();
        play(1500);
        // Recreating at 1.5 s, past the first quartile at 1 s, must not repeat i, creativeView,
        // start or firstQuartile; 3 s more covers the rest of the 4 s video.
        controller.recreate();
        play(3000);
        assertEquals(List.of("i", "creativeView", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete"),
                await("complete", 1));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void playerErrorAndEarlyCompletionReportTheMediaFileProblem() throws Exception {
        // In the first run, the fake player reports an error 1 s in. For the second run, new info
        // is registered for the same source, and that player stops and reports completion at 2 s
        // of its 10.
        media(10000, false).scheduleErrorAtOffset(1000, 1, 0);
        show();
        play(2000);
        media(10000, false).scheduleEventAtOffset(2000, (mp, shadow) -> {
            shadow.doStop();
            shadow.invokeCompletionListener();
        });
        show();
        play(3000);
        assertEquals(List.of("i", "creativeView", "start", "error", "i", "creativeView", "start", "error", "complete"),
                await("complete", 1));
        // Index 3 is the first error hit, coming after i, creativeView and start; its [ERRORCODE]
        // slot holds 405.
        assertTrue(hits.get(3).endsWith("e=405"));
    }

    @Test
    public void clickSendsTrackingWithPositionAndTheClickAndOpensTheUriOncePerVisit() throws Exception {
        // Click posts go to the local server's /click context and land in clicks.
        ServerSettings.setServers(url(""));
        creative.attributes.put("c", url("/landing"));
        media(10000, false);
        VideoAdActivity activity = show();
        play(2000);
        View video = adView(activity).getChildAt(0);
        video.performClick();
        // The first tap opens the creative's c attribute. A second tap in the same visit starts
        // nothing and sends no tracking.
        assertEquals(Uri.parse(url("/landing")), shadowOf(activity).getNextStartedActivity().getData());
        video.performClick();
        // Another 8.5 s runs past the 10 s end, yet the activity stays open.
        play(8500);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // After back, a pause and a resume, the next tap counts again, giving a second ct hit and
        // a second click post.
        controller.pause().resume();
        video.performClick();
        assertEquals(List.of("i", "creativeView", "start", "ct", "complete", "ct"), await("ct", 2));
        // The playhead macro is filled in as hours, minutes, seconds and milliseconds; here it
        // reads 2 s.
        assertTrue(hits.get(3).startsWith("/ct?p=00:00:02."));
        for (int i = 0; i < 2; i++) {
            String click = clicks.poll(10, TimeUnit.SECONDS);
            // Each click is a POST whose JSON body carries the ad's name under n.
            assertTrue(click, click.startsWith("POST {") && click.contains("\"n\":\"test ad\""));
        }
    }
}
