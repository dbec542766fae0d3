package com.bribetra.sdk.j;

import android.os.Handler;
import android.os.Looper;

public final class l {

    /** Runs the task on the main thread. */
    public static void a(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
