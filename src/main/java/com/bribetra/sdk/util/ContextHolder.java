package com.bribetra.sdk.util;

import android.content.Context;

/** Holds the application Context that the SDK's requests and displayers use. */
public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
