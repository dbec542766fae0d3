package com.bribetra.sdk.mraid;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Cette classe dispatche les appels de manière sécurisée vers le Javascript
 */
public final class MRAIDBridge {

    WebViewLoader loader = null;
    Queue<ScriptCall> pendingCalls = null;
    AtomicBoolean scriptInjected = null;

    /**
     * Construit une instance de MRAIDBridge en précisant quel WebViewLoader utiliser pour dialoguer
     */
    public MRAIDBridge(WebViewLoader loader) {
        this.pendingCalls = new ArrayDeque<>();
        this.scriptInjected = new AtomicBoolean(false);
        this.loader = loader;
    }

    /**
     * Envoi un évènement via "_mraid"
     */
    public final void fireEvent(MRAIDEvent event, Object... args) {
        // The event goes first, then the caller's arguments in order. For example, fireEvent(e, 1,
        // 2) dispatches [e, 1, 2].
        Object[] finalArgs = new Object[args.length + 1];
        finalArgs[0] = event;
        for (int i = 1; i <= args.length; i++) {
            finalArgs[i] = args[i - 1];
        }
        this.dispatch("_fireEvent", finalArgs);
    }

    /**
     * Called by the page's script once the MRAID script is in: the queued calls are sent on the main thread
     */
    @JavascriptInterface
    public final void onMraidScriptInjected() {
        new Handler(Looper.getMainLooper()).post(new ScriptInjectedRunnable(this));
    }

    /**
     * Envoi un appel de manière sécurisée au Javascript :
     * tant que le script n'est pas injecté ou que des appels sont en attente, l'appel est mis en file
     */
    final void dispatch(String functionName, Object... args) {
        ScriptCall call = new ScriptCall(loader, functionName, args);

        synchronized (pendingCalls) {
            // Calls are queued while the script is not injected, and also while any call is still
            // waiting, so a new call never overtakes older ones. The check and the add share the
            // queue lock that ScriptInjectedRunnable holds while draining.
            boolean queue = (this.pendingCalls.size() > 0 || !this.scriptInjected.get());

            if (queue) {
                this.pendingCalls.add(call);
            } else {
                call.execute();
            }
        }
    }

    /**
     * A deferred call to window._mraid, built when dispatched and run either at once or when the
     * queue is drained.
     */
    final class ScriptCall {

        private WebViewLoader loader = null;
        private String functionName = null;
        private Object[] args = null;

        public ScriptCall(WebViewLoader loader, String functionName, Object... args) {
            this.loader = loader;
            this.functionName = functionName;
            this.args = args;
        }

        private void evaluate(String name, Object... args) {
            String fullName = "javascript:" + name;
            String finalName;
            if (args == null || args.length == 0) {
                finalName = fullName + "()";
            } else {
                StringBuilder sb = new StringBuilder();
                for (Object arg : args) {
                    if (sb.length() != 0) {
                        sb.append(',');
                    }
                    // Every argument goes through toString and is quoted as a JSON string, so
                    // every JavaScript parameter arrives as a string. For example, args (a, 5)
                    // become ("a","5").
                    sb.append(JSONObject.quote(arg.toString()));
                }
                finalName = fullName + "(" + sb + ")";
            }

            // Sent as a javascript: URL with no HTML, so WebViewLoader takes the loadUrl path.
            this.loader.load(finalName, null, null, null);
        }

        public final void execute() {
            String fullName = "window._mraid." + this.functionName;
            this.evaluate(fullName, this.args);
        }

    }

}
