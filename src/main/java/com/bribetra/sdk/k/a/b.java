package com.bribetra.sdk.k.a;

/** A failure that carries its VAST error code. */
public class b extends Exception {
    public a_2 a;
}
