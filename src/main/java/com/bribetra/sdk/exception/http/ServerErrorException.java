package com.bribetra.sdk.exception.http;

/** An HTTP 5xx answer. */
public final class ServerErrorException extends Exception {
    public ServerErrorException(String message) {
        super(message);
    }
}
