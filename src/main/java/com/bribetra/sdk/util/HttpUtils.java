package com.bribetra.sdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public final class HttpUtils {
    private HttpUtils() {
    }

    /** The body of the answer, unzipped when the server sent it gzip-encoded. */
    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        return "gzip".equalsIgnoreCase(connection.getContentEncoding()) ? new GZIPInputStream(in) : in;
    }
}
