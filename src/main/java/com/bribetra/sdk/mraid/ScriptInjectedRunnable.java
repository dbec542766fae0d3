/*
 * Runs on the main thread once the page reports that its MRAID script is loaded. It marks the
 * bridge injected and sends the queued calls in arrival order.
 */
package com.bribetra.sdk.mraid;

import com.bribetra.sdk.util.ErrorReporter;

final class ScriptInjectedRunnable implements Runnable {

    final MRAIDBridge bridge;

    ScriptInjectedRunnable(MRAIDBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        try {
            // This flag is set before the lock is taken. Dispatch still queues while the queue is
            // non-empty, so call order holds until the drain ends.
            this.bridge.scriptInjected.set(true);
            synchronized (this.bridge.pendingCalls) {
                while (this.bridge.pendingCalls.size() > 0) {
                    MRAIDBridge.ScriptCall call = this.bridge.pendingCalls.poll();
                    call.execute();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report("MRAIDBridge.onMraidScriptInjected", e);
        }
    }

}
