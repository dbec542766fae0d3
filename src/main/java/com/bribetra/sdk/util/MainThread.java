package com.bribetra.sdk.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
