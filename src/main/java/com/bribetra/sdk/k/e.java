package com.bribetra.sdk.k;

import android.media.MediaPlayer;

import com.bribetra.sdk.g.a.a.a_2;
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
public final class e {
    private static final Executor SENDER = Executors.newSingleThreadExecutor();

    public static void a(a_2 creative, MediaPlayer player, com.bribetra.sdk.k.a.a_2 error) {
        send("error", creative, player, error.a);
    }

    public static void a(a_2 creative, MediaPlayer player, com.bribetra.sdk.k.b.b.d event) {
        send(event.name(), creative, player, 0);
    }

    public static void a(String name, List<String> urls, a_2 creative, Integer position) {
        send(name, urls, position, 0);
    }

    private static void send(String key, a_2 creative, MediaPlayer player, int errorCode) {
        if (creative != null) {
            send(key, creative.b(key), player == null ? null : Integer.valueOf(player.getCurrentPosition()), errorCode);
        }
    }

    private static void send(final String name, List<String> urls, Integer position, int errorCode) {
        if (urls == null) {
            return;
        }
        String playhead = position == null ? "" : String.format("%02d:%02d:%02d.%03d",
                position / 3600000, position / 60000 % 60, position / 1000 % 60, position % 1000);
        for (String url : urls) {
            final String target = url.replace("[ERRORCODE]", String.valueOf(errorCode)).replace("[CONTENTPLAYHEAD]", playhead);
            SENDER.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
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
