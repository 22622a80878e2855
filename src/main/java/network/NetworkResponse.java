/*
 * Turns an Apache HttpResponse into the HttpResponse2 fields: a header map, status code and
 * reason, the value of a control header as errorMessage, and the parsed Retry-After seconds in
 * contentLength. When there is an entity, its content goes through a byte-counting wrapper for raw
 * bytes, then an optional gzip or deflate decoder chosen by Content-Encoding, then a second
 * counting wrapper given a ResponseLogger. Telemetry can thus report both sizes. With no entity,
 * the ResponseLogger runs at once. Static accessors let ResponseLogger read the fields.
 */
package network;

import net.norvavio.http.HttpResponse2;

import app.time.ElapsedTime;
import app.util.ByteCountingInputStream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public final class NetworkResponse extends HttpResponse2 {
    public final HttpEntity entity;
    public String contentEncoding;
    /**
     * Counts bytes as received, before decoding; stays null when there is no entity.
     */
    public ByteCountingInputStream rawStream;
    public final ElapsedTime timer;
    public final String url;
    public final String method;
    public final NetworkClient client;
    /**
     * Always null, so telemetry from ResponseLogger always gets a null tag.
     */
    public final String tag = null;

    public NetworkResponse(NetworkClient client, HttpResponse response, String url, String method, ElapsedTime timer) {
        this.client = client;
        try {
            // Created before any field is set; it reads the fields only when run, which must come
            // after construction has filled them.
            ResponseLogger responseLogger = new ResponseLogger(this);
            this.headers = NetworkClient.headersToMap(response.getAllHeaders());
            this.statusCode = response.getStatusLine().getStatusCode();
            this.statusMessage = response.getStatusLine().getReasonPhrase();
            Header controlHeader = response.getFirstHeader("Skyhook-Control");
            this.errorMessage = controlHeader == null ? null : controlHeader.getValue();
            Header retryAfterHeader = response.getFirstHeader("Retry-After");
            String retryAfterValue = retryAfterHeader == null ? null : retryAfterHeader.getValue();
            // A missing or unparseable header leaves 0; "120" gives 120.
            long retryAfter = 0L;
            if (retryAfterValue != null) {
                Long parsed;
                if ((parsed = NetworkClient.parseRetryAfter(retryAfterValue)) != null) {
                    retryAfter = parsed;
                }
            }


            // contentLength holds the Retry-After seconds, which NetworkClient.executeWithBody
            // uses for its back-off, not a body length.
            this.contentLength = retryAfter;
            this.entity = response.getEntity();
            this.url = url;
            this.method = method;
            this.timer = timer;

            if (this.entity != null) {
                Header encodingHeader = response.getFirstHeader("Content-Encoding");
                this.contentEncoding = encodingHeader == null ? null : encodingHeader.getValue();
                InputStream content = this.entity.getContent();
                // Given no callback; only the outer decoded counter is given the ResponseLogger.
                this.rawStream = new ByteCountingInputStream(content, null);
                FilterInputStream stream = this.rawStream;

                if (this.contentEncoding != null && !this.contentEncoding.isEmpty()) {
                    if (this.contentEncoding.equalsIgnoreCase("gzip")) {
                        stream = new GZIPInputStream(this.rawStream);
                    } else {
                        if (!this.contentEncoding.equalsIgnoreCase("deflate")) {
                            // Any other non-empty encoding, such as "br", fails the constructor
                            // with this IOException.
                            throw new IOException("Unknown Content-Encoding: " + this.contentEncoding);
                        }

                        // HTTP's deflate coding is zlib-wrapped: a zlib header, the deflate
                        // data and an Adler-32 checksum.
                        stream = new InflaterInputStream(this.rawStream, new Inflater()) {
                            @Override
                            public void close() throws IOException {
                                try {
                                    super.close();
                                } finally {
                                    // InflaterInputStream does not end an Inflater it was handed,
                                    // so ending it here frees its native memory even if the close
                                    // throws.
                                    inf.end();
                                }
                            }
                        };
                    }
                }

                // Counts decoded bytes; with no Content-Encoding it wraps rawStream directly, so
                // both counters see the same bytes.
                this.content = new ByteCountingInputStream(stream, responseLogger);
                this.entity.getContentLength();
                Header contentTypeHeader = this.entity.getContentType();
                if (contentTypeHeader != null) {
                    this.contentType = contentTypeHeader.getValue();
                }
            } else {
                // With no entity there is no body to read, so the response is reported now with
                // null byte counts.
                responseLogger.run();
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from getContent or the gzip header read,
            // leave the constructor undeclared.
            throw rethrow(thrown);
        }

    }

    public static Long getReadBytes(NetworkResponse response, InputStream stream) {
        // Null stream gives null, as when there is no entity. Any non-null stream must be a
        // ByteCountingInputStream or the cast throws.
        return stream == null ? null : Long.valueOf(((ByteCountingInputStream) stream).count);
    }

    @Override
    public final void close() throws IOException {
        super.close();
        if (this.entity != null) {
            // Runs after the base close; a response without an entity has nothing more to consume.
            this.entity.consumeContent();
        }
    }

    public static HttpEntity getEntity(NetworkResponse response) {
        return response.entity;
    }

    public static ByteCountingInputStream getRawStreamWrapper(NetworkResponse response) {
        return response.rawStream;
    }

    public static String getContentEncoding(NetworkResponse response) {
        return response.contentEncoding;
    }

    public static InputStream getDecodedStream(NetworkResponse response) {
        return response.content;
    }

    public static ElapsedTime getTimer(NetworkResponse response) {
        return response.timer;
    }

    public static String getUrl(NetworkResponse response) {
        return response.url;
    }

    public static String getMethod(NetworkResponse response) {
        return response.method;
    }

    public static int getStatusCode2(NetworkResponse response) {
        return response.statusCode;
    }

    public static Map getHeaders(NetworkResponse response) {
        return response.headers;
    }

    public static String getTag(NetworkResponse response) {
        return response.tag;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
