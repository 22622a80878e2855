/*
 * Holds one HTTP response in mutable fields filled by a transport. A new instance starts with
 * status 0, an empty message and headers, and no body.
 */
package net.norvavio.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public abstract class HttpResponse2 {
    public int statusCode = 0;
    public String statusMessage = "";
    public Map headers = Collections.emptyMap();
    public String errorMessage = null;
    public long contentLength = 0;
    public String contentType = null;
    public InputStream content = null;

    public void close() throws IOException {
        try {
            InputStream inputStream = this.content;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Throwable thrown) {
            // Any failure while closing is rethrown unchanged, including checked exceptions,
            // through sneakyThrow. That method never returns normally, so the throw keyword here
            // only gives the catch block a terminating statement.
            throw sneakyThrow(thrown);
        }
    }

    public final long getContentLength() {
        return contentLength;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
