package com.bribetra.sdk.util;

public final class TimeOffsets {

    /**
     * The skip offset in ms: its time, or its percentage of the duration (in the same fields). A
     * percentage of an unknown duration is never reached.
     */
    public static long toMillis(String[] offset, String[] duration) {
        if (offset.length == 1 && offset[0].endsWith("%")) {
            if (duration == null) {
                return Long.MAX_VALUE;
            }
            return (long) (Double.parseDouble(offset[0].substring(0, offset[0].length() - 1)) * toMillis(duration) / 100);
        }
        return toMillis(offset);
    }

    private static long toMillis(String[] time) {
        return Math.round((Long.parseLong(time[0]) * 3600 + Long.parseLong(time[1]) * 60
                + Double.parseDouble(time[2])) * 1000);
    }
}
