/*
 * Runs the SDK end to end against a local HttpServer and prints each step. The video is downloaded
 * into app storage, ShadowMediaPlayer is given a 5 s duration for the stored file, and an ad whose
 * creative points at the same URL is shown in VideoAdActivity. After 2 s of virtual time the video
 * is tapped and the code waits in real time for the click post. It then lets the video run out,
 * presses back, waits for the complete hit and prints every request the server received.
 */
package com.bribetra.sdk.a;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.bribetra.sdk.model.ad.Ad;
import com.bribetra.sdk.model.ad.creative.Creative;
import com.bribetra.sdk.model.ad.creative.CreativeType;
import com.bribetra.sdk.model.ad.resource.AdResource;
import com.bribetra.sdk.network.DownloadAdResourceRequest;
import com.bribetra.sdk.util.ContextHolder;
import com.bribetra.sdk.util.ResourceFiles;
import com.bribetra.sdk.util.ServerSettings;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The SDK's example: download a video ad, show it in the SDK's ad Activity, tap it: the tap sends the click. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdExample {

    @Test
    public void run() throws Exception {
        List<String> served = new CopyOnWriteArrayList<String>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The .mp4 path gets 4096 zero bytes, so the download stores a file that is not empty;
            // tracking and click requests get an empty answer.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".mp4") ? new byte[4096] : new byte[0];
            served.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // A length of -1 tells HttpServer the answer has no body.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Context context = RuntimeEnvironment.getApplication();
        // Both are set before any request is built, since the download and the click below go
        // through these shared settings.
        ContextHolder.setContext(context);
        ServerSettings.setServers(base);

        DownloadAdResourceRequest download = new DownloadAdResourceRequest();
        download.resource = new AdResource(base + "/video.mp4");
        download.listener = resource -> System.out.println("downloaded " + resource.getUrl());
        // Here run() is called on the test thread rather than schedule(), and the stored file is
        // read right after it returns.
        download.run();
        File file = context.getFileStreamPath(ResourceFiles.getFileName(download.resource));
        System.out.println("stored as " + file + " (" + file.length() + " bytes)");
        // The fake player is matched by data source, so the duration is registered for the stored
        // file's file: URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse("file://" + file.getAbsolutePath())),
                new ShadowMediaPlayer.MediaInfo(5000, 0));

        Ad ad = new Ad();
        ad.name = "example ad";
        // The creative reuses the downloaded resource's URL, and isDownloaded() below prints
        // whether a cached copy is found for it.
        Creative creative = new Creative(CreativeType.MEDIA, download.resource.getUrl());
        creative.attributes.put("c", base + "/landing");
        for (String key : new String[] {"i", "creativeView", "start", "firstQuartile", "midpoint", "thirdQuartile", "ct", "complete", "error"}) {
            // Each URL's [CONTENTPLAYHEAD] slot is filled with the playhead, so the printed
            // requests show when each event fired.
            creative.tracking.put(key, List.of(base + "/track/" + key + "?at=[CONTENTPLAYHEAD]"));
        }
        ad.creatives.add(creative);
        System.out.println("creative cached: " + creative.isDownloaded());

        VideoAdActivity activity = Robolectric.buildActivity(VideoAdActivity.class,
                new Intent(context, VideoAdActivity.class).putExtra(VideoAdActivity.EXTRA_AD, ad)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The content frame holds the ad view, whose first child is the video; the tap opens the c
        // landing URI.
        System.out.println("showing the ad for 2 s, tapping the video");
        ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        System.out.println("opened " + shadowOf(activity).getNextStartedActivity().getData());

        // The click is posted off the main thread, so this waits up to 5 s of real time for it.
        for (int i = 0; i < 50 && !served.contains("POST /click"); i++) {
            Thread.sleep(100);
        }
        System.out.println("the tap's click reached the server: " + served.contains("POST /click"));
        // 2 s plus 4 s runs past the 5 s end of the video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("video played to its end, back pressed, ad closed: " + activity.isFinishing());
        // Waits up to 5 s more, until the newest recorded request is the complete hit.
        for (int i = 0; i < 50 && !served.get(served.size() - 1).contains("complete"); i++) {
            Thread.sleep(100);
        }
        System.out.println("the server received:");
        served.forEach(line -> System.out.println("  " + line));
        server.stop(0);
    }
}
