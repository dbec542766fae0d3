/*
 * Tests ClickRequest and DownloadAdResourceRequest against local HttpServers whose answers are
 * scripted by start(). Each server records "url+path body" in received after answering, so tests
 * poll received to learn which server got which request, and in what order.
 * ServerSettings.setServers picks the servers a click goes to, while download URLs name their
 * server directly. tearDown stops every server that was started.
 */
package com.bribetra.sdk.network;

import static org.junit.Assert.*;

import android.content.Context;

import com.bribetra.sdk.exception.http.ClientErrorException;
import com.bribetra.sdk.exception.http.ServerErrorException;
import com.bribetra.sdk.model.ad.AdInfo;
import com.bribetra.sdk.model.ad.resource.AdResource;
import com.bribetra.sdk.model.placement.AdSource;
import com.bribetra.sdk.model.placement.Placement;
import com.bribetra.sdk.util.ContextHolder;
import com.bribetra.sdk.util.HashUtils;
import com.bribetra.sdk.util.ResourceFiles;
import com.bribetra.sdk.util.ServerSettings;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    /**
     * The body of every 200 answer, which the download test expects to find written to disk.
     */
    private static final byte[] VIDEO = "video bytes".getBytes();
    private final List<HttpServer> servers = new ArrayList<>();
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private Context context;

    /** A server answering with the statuses in turn, the last one from then on (VIDEO on 200); it records "url body" once answered. */
    private String start(int... statuses) throws IOException {
        // A one-element array lets the handler lambda count requests, and Math.min keeps the index
        // on the last status. For example, start(404, 200) answers 404 first and 200 from then on.
        int[] count = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            int status = statuses[Math.min(count[0]++, statuses.length - 1)];
            String request = url + exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes());
            // A length of -1 means no body, and is used for every status except 200.
            exchange.sendResponseHeaders(status, status == 200 ? VIDEO.length : -1);
            if (status == 200) {
                exchange.getResponseBody().write(VIDEO);
            }
            exchange.close();
            // recorded once answered, so a test's end cannot stop the server before its answer
            received.add(request);
        });
        server.start();
        servers.add(server);
        return url;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(context);
    }

    @After
    public void tearDown() {
        servers.forEach(server -> server.stop(0));
    }

    @Test
    public void clickPostsThePayload() throws Exception {
        String url = start(200);
        ServerSettings.setServers(url);
        ClickRequest click = new ClickRequest();
        click.placement = new Placement("home");
        click.adSource = new AdSource("net");
        click.adRequested = false;
        click.adName = "promo";
        click.adInfo = new AdInfo("42");
        // schedule() sends the request in the background, so the test polls received for up to 10
        // s.
        click.schedule();

        // Splitting only at the first space keeps the JSON body whole, even if it contains spaces.
        String[] got = received.poll(10, TimeUnit.SECONDS).split(" ", 2);
        assertEquals(url + "/click", got[0]);
        JSONObject body = new JSONObject(got[1]);
        // Every key must be present, though only some of the values are checked below.
        for (String key : new String[] {"a", "d", "s", "lct", "at", "ast", "ar", "t"}) {
            assertTrue(key, body.has(key));
        }
        assertEquals(context.getPackageName(), body.getJSONObject("a").getString("pa"));
        assertEquals("home", body.getString("at"));
        assertEquals("promo", body.getString("n"));
        assertEquals("42", body.getString("i"));
    }

    @Test
    public void failedClickGoesAtOnceToTheNextServerWithoutCountingTheAttemptThenRetriesTheLast() throws Exception {
        // down always answers 500; flaky answers 404 once, then 200.
        String down = start(500), flaky = start(404, 200);
        ServerSettings.setServers(down, flaky);
        ClickRequest click = new ClickRequest();
        click.schedule();

        // The 500 sends the click straight to flaky; flaky's 404 is retried there, and the third
        // request succeeds.
        for (String server : new String[] {down, flaky, flaky}) {
            assertTrue(received.poll(10, TimeUnit.SECONDS).startsWith(server + "/click"));
        }
        // The server records the last request once it has answered, before the client has handled
        // that answer, hence the pause. The test expects 2 attempts for three requests, because
        // moving to the next server adds none.
        Thread.sleep(200);
        assertEquals(2, click.attempt);
    }

    @Test
    public void downloadWritesTheResourceUnderTheHashOfItsUrl() throws Exception {
        String url = start(200) + "/ad/video.mp4";
        DownloadAdResourceRequest download = new DownloadAdResourceRequest();
        download.resource = new AdResource(url);
        BlockingQueue<AdResource> downloaded = new LinkedBlockingQueue<>();
        download.listener = downloaded::add;
        download.schedule();

        // The listener is handed the very same resource instance.
        assertSame(download.resource, downloaded.poll(10, TimeUnit.SECONDS));
        // The file's name is the SHA-1 hash of the full URL, in the app's files directory, and no
        // temporary file is left behind.
        assertArrayEquals(VIDEO, Files.readAllBytes(context.getFileStreamPath(HashUtils.hash("SHA-1", url)).toPath()));
        assertFalse(context.getFileStreamPath(ResourceFiles.getTempFileName(download.resource)).exists());
    }

    @Test
    public void failedRequestsRaiseAndDownloadLeavesNoFile() throws Exception {
        String refusing = start(404), down = start(503);
        ClickRequest click = new ClickRequest();
        ServerSettings.setServers(refusing);
        // doRequest throws at once: a 404 as ClientErrorException and a 503 as
        // ServerErrorException, for clicks and downloads alike.
        assertThrows(ClientErrorException.class, click::doRequest);
        ServerSettings.setServers(down);
        assertThrows(ServerErrorException.class, click::doRequest);
        DownloadAdResourceRequest download = new DownloadAdResourceRequest();
        download.resource = new AdResource(refusing + "/v");
        assertThrows(ClientErrorException.class, download::doRequest);
        download.resource = new AdResource(down + "/v");
        assertThrows(ServerErrorException.class, download::doRequest);

        // a directory under the temporary name makes the write fail; an older copy goes too
        download.resource = new AdResource(start(200) + "/v");
        File old = context.getFileStreamPath(ResourceFiles.getFileName(download.resource));
        File temp = context.getFileStreamPath(ResourceFiles.getTempFileName(download.resource));
        // The files directory may not exist yet, and createNewFile needs its parent to exist.
        old.getParentFile().mkdirs();
        assertTrue(old.createNewFile() && temp.mkdir());
        assertThrows(IOException.class, download::doRequest);
        // After the failed write, neither the older copy nor the temporary directory remains.
        assertFalse(old.exists() || temp.exists());
    }
}
