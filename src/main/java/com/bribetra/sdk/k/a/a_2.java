package com.bribetra.sdk.k.a;

/** VAST error codes. */
public enum a_2 {
    PROBLEM_DISPLAYING_MEDIA_FILE(405);

    public final int a;

    a_2(int code) {
        this.a = code;
    }
}
