/*
 * Numeric VAST error codes that trackError puts into the [ERRORCODE] macro.
 */
package com.bribetra.sdk.vast;

/** VAST error codes. */
public enum VASTErrorCode {
    PROBLEM_DISPLAYING_MEDIA_FILE(405);

    public final int code;

    VASTErrorCode(int code) {
        this.code = code;
    }
}
