/*
 * Presents an open HttpURLConnection as an HttpResponse2 whose content is the connection's input
 * stream, and releases both when closed.
 */
package net;

import net.norvavio.http.HttpResponse2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;

public final class HttpStream extends HttpResponse2 {
    public final HttpURLConnection connection;

    public HttpStream(HashMap headers, int statusCode, String statusMessage, HttpURLConnection http) throws IOException {
        this.headers = headers;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.connection = http;
        // Opening the stream here can throw IOException, which then aborts construction.
        this.content = http.getInputStream();
    }

    @Override
    public final void close() {
        try {
            // Steps run in order and any throwable is rethrown unchecked, so a failure skips the
            // remaining closes.
            super.close();
            this.content.close();
            this.connection.disconnect();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
