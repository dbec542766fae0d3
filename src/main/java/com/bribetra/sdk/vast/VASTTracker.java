/*
 * trackError and trackEvent look up the creative's tracking URLs under the error or event name and
 * read the playhead from the player, while trackUrls is handed a ready list and position. Every
 * path ends in the same sender, which fills the macros and queues one GET per URL on one
 * background thread, so pings leave in call order and a failure is only logged.
 */
package com.bribetra.sdk.vast;

import android.media.MediaPlayer;

import com.bribetra.sdk.model.ad.creative.Creative;
import com.bribetra.sdk.util.ErrorReporter;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Sends a creative's tracking URLs with GET, one after another off the main thread, filling the VAST
 * macros [ERRORCODE] and [CONTENTPLAYHEAD].
 */
public final class VASTTracker {
    /**
     * A single worker runs requests one at a time in submission order, so one slow request holds
     * up all those behind it.
     */
    private static final Executor SENDER = Executors.newSingleThreadExecutor();

    public static void trackError(Creative creative, MediaPlayer player, VASTErrorCode error) {
        send("error", creative, player, error.code);
    }

    public static void trackEvent(Creative creative, MediaPlayer player, VASTEvent event) {
        // Events that are not errors still fill [ERRORCODE], with 0.
        send(event.name(), creative, player, 0);
    }

    public static void trackUrls(String name, List<String> urls, Creative creative, Integer position) {
        send(name, urls, position, 0);
    }

    private static void send(String key, Creative creative, MediaPlayer player, int errorCode) {
        if (creative != null) {
            send(key, creative.getTrackingUrls(key), player == null ? null : Integer.valueOf(player.getCurrentPosition()), errorCode);
        }
    }

    private static void send(final String name, List<String> urls, Integer position, int errorCode) {
        if (urls == null) {
            return;
        }
        // Example: position 3723456 ms gives 01:02:03.456; with no player or position the macro
        // becomes empty.
        String playhead = position == null ? "" : String.format("%02d:%02d:%02d.%03d",
                position / 3600000, position / 60000 % 60, position / 1000 % 60, position % 1000);
        for (String url : urls) {
            final String target = url.replace("[ERRORCODE]", String.valueOf(errorCode)).replace("[CONTENTPLAYHEAD]", playhead);
            SENDER.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                        // Reading the response code is what sends the request; the body is left
                        // unread.
                        connection.getResponseCode();
                        connection.disconnect();
                    } catch (Exception error) {
                        ErrorReporter.report("e.send", name, target, error);
                    }
                }
            });
        }
    }
}
