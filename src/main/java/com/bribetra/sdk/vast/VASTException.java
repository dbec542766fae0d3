package com.bribetra.sdk.vast;

/** A failure that carries its VAST error code. */
public class VASTException extends Exception {
    public VASTErrorCode errorCode;
}
