/*
 * Checks that MRAIDBridge holds MRAID events fired before onMraidScriptInjected, then hands them
 * to the web view as javascript: URLs in the order they were fired. An event fired from another
 * thread is delivered only through the main looper. The WebView subclass records each URL instead
 * of loading it.
 */
package com.bribetra.sdk.mraid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MRAIDBridgeTest {
    @Test
    public void eventsWaitForTheScriptThenGoInOrderOnTheMainThread() throws InterruptedException {
        List<String> loaded = new ArrayList<>();
        WebView webView = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public void loadUrl(String url) {
                loaded.add(url);
            }
        };
        MRAIDBridge bridge = new MRAIDBridge(new WebViewLoader(webView));
        bridge.fireEvent(MRAIDEvent.ready);
        bridge.fireEvent(MRAIDEvent.stateChange, "default");
        // Even with the main looper idle, nothing is loaded before the script is injected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loaded.size());

        bridge.onMraidScriptInjected();
        shadowOf(Looper.getMainLooper()).idle();
        Thread other = new Thread(() -> bridge.fireEvent(MRAIDEvent.sizeChange, 320, 50));
        other.start();
        other.join();
        // Right after the other thread returns, only the two held events have been loaded. The
        // size change waits for the main looper, and its numbers arrive as quoted strings.
        assertEquals(2, loaded.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("javascript:window._mraid._fireEvent(\"ready\")",
                "javascript:window._mraid._fireEvent(\"stateChange\",\"default\")",
                "javascript:window._mraid._fireEvent(\"sizeChange\",\"320\",\"50\")"), loaded);
    }
}
