/*
 * Gives network requests a shared single-threaded run queue, retry timing and HTTP helpers. A
 * subclass implements doRequest and getName; schedule stamps an order and enqueues the request,
 * run counts the attempt and, on failure, reports it and reschedules it. openConnection and
 * postJson build connections with timeouts for doRequest to use.
 */
package com.bribetra.sdk.network;

import com.bribetra.sdk.exception.http.ClientErrorException;
import com.bribetra.sdk.exception.http.ServerErrorException;
import com.bribetra.sdk.util.ErrorReporter;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the network, run by schedule() on one background thread, higher priorities first,
 * then in the order scheduled.
 * Each run counts an attempt; a failure is reported by onError and retried by scheduleRetry after a
 * delay growing with the attempts, up to MAX_ATTEMPTS.
 */
public abstract class BaseRequest implements Runnable, Comparable<BaseRequest> {

    public enum Priority {
        LOW, NORMAL
    }

    /**
     * A request that keeps failing runs at most three times, with retries after 2,000 ms and then
     * 4,000 ms.
     */
    static final int MAX_ATTEMPTS = 3;
    static final long RETRY_DELAY_MS = 2000;
    static final int TIMEOUT_MS = 15000;

    /**
     * Daemon threads, so pending requests do not keep the process alive.
     */
    private static final ThreadFactory THREADS = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "BribeTraRequests");
            thread.setDaemon(true);
            return thread;
        }
    };
    /**
     * One thread and an unbounded PriorityBlockingQueue: requests run one at a time, ordered by
     * compareTo rather than by submission.
     */
    private static final ThreadPoolExecutor EXECUTOR =
            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(), THREADS);
    /**
     * Retries wait on their own scheduler thread and then re-enter the priority queue through
     * schedule(), so a delay never blocks the run queue.
     */
    private static final ScheduledExecutorService RETRIES = Executors.newSingleThreadScheduledExecutor(THREADS);
    /**
     * Global counter that gives each scheduling a unique, rising order for tie-breaks.
     */
    private static final AtomicLong SCHEDULED = new AtomicLong();

    /**
     * Never reset, so it counts across retries; both the retry delay and the cap read it.
     */
    protected int attempt;
    private long order;

    protected abstract void doRequest() throws ClientErrorException, ServerErrorException, IOException, JSONException;

    protected abstract String getName();

    protected Priority getPriority() {
        return Priority.NORMAL;
    }

    protected String describe() {
        return getName();
    }

    @Override
    public final void run() {
        // Counted before doRequest, so a failed first run leaves attempt at 1 and the first retry
        // waits 2,000 ms.
        this.attempt++;
        try {
            doRequest();
        } catch (Exception e) {
            onError(e);
            // Every exception goes to onError and then to a retry; the flag only tells whether the
            // server answered.
            scheduleRetry(e instanceof ClientErrorException || e instanceof ServerErrorException);
        }
    }

    protected void onError(Throwable throwable) {
        ErrorReporter.report("BaseRequest.run", describe(), throwable);
    }

    /** read: the server's answer was read (an HTTP error) rather than the exchange failing; both are retried alike. */
    protected void scheduleRetry(boolean read) {
        if (this.attempt < MAX_ATTEMPTS) {
            RETRIES.schedule(new Runnable() {
                @Override
                public void run() {
                    schedule();
                }
            }, RETRY_DELAY_MS * this.attempt, TimeUnit.MILLISECONDS);
        }
    }

    public void schedule() {
        // Re-stamped on every schedule, so a retried request sorts behind the ones scheduled
        // meanwhile at its priority.
        this.order = SCHEDULED.incrementAndGet();
        EXECUTOR.execute(this);
    }

    @Override
    public final int compareTo(BaseRequest other) {
        // The operands are reversed so NORMAL sorts before LOW: for a NORMAL request against a LOW
        // one, LOW.compareTo(NORMAL) gives -1, and the NORMAL request runs first.
        int byPriority = other.getPriority().compareTo(getPriority());
        // At equal priority the earlier scheduling runs first.
        return byPriority != 0 ? byPriority : Long.compare(this.order, other.order);
    }

    protected HttpURLConnection openConnection(String url, String method) throws IOException {
        // Connect and read share one timeout; a stalled server surfaces as an IOException to
        // doRequest.
        HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestMethod(method);
        return connection;
    }

    protected HttpURLConnection postJson(String url, JSONObject body) throws IOException {
        // Encoded once, so the fixed length set below matches the bytes written.
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = openConnection(url, "POST");
        connection.setDoOutput(true);
        // Fixed-length mode sends the body unbuffered and needs the exact byte count.
        connection.setFixedLengthStreamingMode(bytes.length);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // Closes the request stream; the caller reads the response from the returned connection.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bytes);
        }
        return connection;
    }
}
