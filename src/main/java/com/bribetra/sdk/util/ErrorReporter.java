package com.bribetra.sdk.util;

import android.util.Log;

import java.util.Arrays;

/** Reports an error caught at the named place, with whatever the caller knows of the ad (placement, source, ...). */
public final class ErrorReporter {
    private static final String TAG = "BribeTra";

    private ErrorReporter() {
    }

    public static void report(String where, Object... details) {
        Throwable error = null;
        if (details.length > 0 && details[details.length - 1] instanceof Throwable) {
            error = (Throwable) details[details.length - 1];
            details = Arrays.copyOf(details, details.length - 1);
        }
        Log.e(TAG, where + " " + Arrays.toString(details), error);
    }
}
