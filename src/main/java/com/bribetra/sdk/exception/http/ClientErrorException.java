/*
 * Puts the status code in the message, for example 404 gives "Client Error : 404".
 */
package com.bribetra.sdk.exception.http;

/** An HTTP 4xx answer. */
public final class ClientErrorException extends Exception {
    public ClientErrorException(int statusCode) {
        super("Client Error : " + statusCode);
    }
}
