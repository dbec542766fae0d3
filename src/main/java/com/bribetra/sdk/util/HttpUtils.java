/*
 * Hands back the response body of an opened connection, letting its IOException reach the caller.
 */
package com.bribetra.sdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpUtils {
    private HttpUtils() {
    }

    /** The body of the answer. */
    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
