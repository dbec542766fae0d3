package com.bribetra.sdk.exception.http;

/** An HTTP 4xx answer: the request itself is refused, so it is not retried. */
public final class ClientErrorException extends Exception {
    public final int statusCode;

    public ClientErrorException(int statusCode) {
        super("Client Error : " + statusCode);
        this.statusCode = statusCode;
    }
}
