/*
 * Loads either a URL, or an HTML string with a base URL, into one WebView, and does so only on the
 * main thread. load packs its arguments into a LoadRequest. It then runs loadInUiThread directly
 * when already on the main looper, or posts it there otherwise. Each load increments a counter,
 * and failures are reported rather than thrown.
 */
package com.bribetra.sdk.mraid;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.bribetra.sdk.util.ErrorReporter;
import com.bribetra.sdk.util.StringEncoder;

import java.util.concurrent.atomic.AtomicInteger;

public final class WebViewLoader {

    private WebView webView = null;
    private AtomicInteger loadCount = null;

    public WebViewLoader(WebView webView) {
        this.loadCount = new AtomicInteger(0);
        this.webView = webView;
    }

    static final class LoadRequest {

        public String url;
        public String html;
        public String mimeType;
        public String encoding;

        private LoadRequest() {
        }

    }

    final void loadInUiThread(LoadRequest request) {
        try {
            String encodedUrl = StringEncoder.encode(request.url);
            String encodedHtml = StringEncoder.encode(request.html);

            this.loadCount.incrementAndGet();

            // A null html selects loadUrl, so the javascript: strings built by the bridge take
            // this branch. Otherwise the url serves as the base URL for the HTML.
            if (request.html == null) {
                this.webView.loadUrl(request.url);
            } else {
                this.webView.loadDataWithBaseURL(request.url, request.html, request.mimeType, request.encoding, null);
            }
        } catch (Throwable e) {
            ErrorReporter.report("WebViewLoader.loadContentInUiThread", e);
        }
    }

    public final void load(String url, String html, String mimeType, String encoding) {
        LoadRequest request = new LoadRequest();
        request.url = url;
        request.html = html;
        request.mimeType = mimeType;
        request.encoding = encoding;

        // la WebView ne doit être manipulée que depuis le thread UI
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.loadInUiThread(request);
        } else {
            // Posting defers the load, and loads posted from other threads run in the order they
            // were posted.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    WebViewLoader.this.loadInUiThread(request);
                }
            });
        }
    }

}
