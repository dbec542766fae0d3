/*
 * Gives the display metrics of the context's resources, such as density and pixel size.
 */
package com.bribetra.sdk.util.device;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
