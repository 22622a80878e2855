/*
 * Implements an HTTP client over Apache's DefaultHttpClient and the logging connection manager.
 * execute sends a GET and executeWithBody sends a POST with an optionally gzipped body. Both pass
 * through executeRequest, which registers the request in a foreground or background pending list,
 * runs it through Firebase's performance wrapper, writes request telemetry and wraps the answer in
 * a NetworkResponse. POSTs also keep a per-URL back-off: a Retry-After value from a response marks
 * the URL unavailable until a jittered deadline, and later POSTs to it fail at once until then.
 * shutdown aborts the foreground list and reset the background one, using a helper thread. Both
 * pending lists and the back-off map are guarded by the instance lock.
 */
package network;

import java.io.IOException;
import java.net.URI;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Pattern;

import app.location.TunableConfig;
import app.time.ElapsedTime;
import app.telemetry.TelemetryPayloads;
import logging.EventLog;
import logging.Logger2;

import net.norvavio.http.HttpClient;
import net.norvavio.http.HttpResponse2;
import net.norvavio.http.HttpUtils;
import net.norvavio.http.NetworkException;
import net.norvavio.http.RequestInterruptedException;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

import app.text.StringFormat;

public final class NetworkClient implements HttpClient {
    /**
     * Uses a LoggingConnManager, so each released connection can emit its traffic metrics.
     */
    public final DefaultHttpClient httpClient;
    public final Logger2 logger;
    /**
     * Foreground requests in flight, added and removed by executeRequest under the instance lock;
     * shutdown aborts these.
     */
    public final ArrayList pendingRequests;
    /**
     * Background requests in flight, same rules as the foreground list; reset aborts these.
     */
    public final ArrayList pendingTasks;
    /**
     * URL string to the ElapsedTime deadline before which POSTs to that URL are refused. Only
     * executeWithBody reads or writes it, and an entry is removed lazily by the first POST that
     * finds its deadline passed.
     */
    public final HashMap unavailableUntil;

    public NetworkClient() {
        this.logger = Logger2.createDefault();
        this.pendingRequests = new ArrayList();
        this.pendingTasks = new ArrayList();
        this.unavailableUntil = new HashMap();
        BasicHttpParams params = new BasicHttpParams();
        // Both timeouts are read from TunableConfig once here, so later config changes do not
        // reach an existing client.
        HttpConnectionParams.setConnectionTimeout(params, TunableConfig.getConnectionTimeoutMs());
        HttpConnectionParams.setSoTimeout(params, TunableConfig.getReadTimeoutMs());
        SchemeRegistry registry = new SchemeRegistry();
        PlainSocketFactory plainFactory = PlainSocketFactory.getSocketFactory();
        registry.register(new Scheme("http", plainFactory, 80));
        SSLSocketFactory sslFactory = SSLSocketFactory.getSocketFactory();
        // https hostnames are checked with Apache's browser-compatible rules.
        sslFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        registry.register(new Scheme("https", sslFactory, 443));
        LoggingConnManager connManager = new LoggingConnManager(params, registry);
        this.httpClient = new DefaultHttpClient(connManager, params);
    }

    /**
     * Shared by GET and POST. entity, uncompressedLength and contentEncoding are used only for the
     * telemetry event, and background selects the pending list. Returns an open NetworkResponse
     * whose stream the caller must read or close.
     */
    public final NetworkResponse executeRequest(HttpUriRequest request, HttpEntity entity, Long uncompressedLength, String contentEncoding, boolean background) {
        try {
            synchronized (this) {
                // The request is listed before it is sent, so abortPending can abort it while it
                // blocks on the network.
                ArrayList pending = background ? this.pendingTasks : this.pendingRequests;
                pending.add(request);
            }

            try {
                URI uri = request.getURI();
                String scheme = uri.getScheme();
                String host = uri.getHost();
                // Both a scheme and a host are required; a relative URL such as "path/x" has
                // neither and fails before any connection attempt.
                if (scheme == null || scheme.isEmpty() || host == null || host.isEmpty()) {
                    throw new IOException("invalid server url: " + uri);
                }

                // Added only when response compression is enabled; NetworkResponse decodes gzip or
                // deflate bodies based on the response's Content-Encoding.
                if (TunableConfig.isHttpResponseCompressionEnabled()) {
                    request.addHeader("Accept-Encoding", "gzip, deflate");
                }

                // Started before the call, so the elapsed time later logged by ResponseLogger
                // includes connecting and waiting for the server.
                ElapsedTime startTime = ElapsedTime.now();
                HttpResponse response = FirebasePerfHttpClient.execute(this.httpClient, request);

                String url = uri.toString();
                String method = request.getMethod();
                // This is the length actually sent, so it is the compressed size for a gzipped
                // POST and 0 for a GET.
                long requestLength = entity != null ? entity.getContentLength() : 0L;
                if (EventLog.isEnabled()) {
                    EventLog.write(TelemetryPayloads.buildRestRequest(url, method, headersToMap(request.getAllHeaders()), requestLength, uncompressedLength, contentEncoding, background));
                }

                return new NetworkResponse(this, response, url, method, startTime);
            } catch (IOException e) {
                // An aborted request surfaces as RequestInterruptedException, so callers can tell
                // a shutdown or reset from a network failure; other IOExceptions pass through
                // unchanged.
                if (request.isAborted()) {
                    throw new RequestInterruptedException("Request was aborted");
                } else {
                    throw e;
                }
            } catch (Exception e) {
                // the HTTP call may throw InterruptedException without declaring it
                if (e instanceof InterruptedException) {
                    // The interrupt is reported as a plain IOException, not as
                    // RequestInterruptedException.
                    throw new IOException("Request was interrupted");
                }
                throw e;
            } finally {
                // Removal runs on every path, so a failed request is never aborted later. It uses
                // the same flag as the add, so it hits the same list; it also waits for the
                // instance lock if abortPending is running.
                synchronized (this) {
                    ArrayList pending = background ? this.pendingTasks : this.pendingRequests;
                    pending.remove(request);
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves the method as is, undeclared.
            throw rethrow(thrown);
        }
    }

    /**
     * One BasicHeader per key, in the map's iteration order; an empty map gives an empty array.
     * Keys and values are cast to String, so any other type throws ClassCastException.
     */
    public static Header[] toHeaderArray(AbstractMap private_data) {
        int index = 0;
        Header[] headers = new Header[private_data.size()];

        Iterator iterator;
        String name;
        // The update clause runs after the body has read the next key into name, so each header
        // pairs a key with its own value.
        for (iterator = private_data.keySet().iterator(); iterator.hasNext(); headers[index++] = new BasicHeader(name, (String) private_data.get(name))) {
            name = (String) iterator.next();
        }

        return headers;
    }

    /**
     * Accepts either delta-seconds or an HTTP date. "120" gives 120. A date 90.5 s ahead gives 90,
     * because the division truncates toward zero, and a past date gives a negative number. Text
     * that is neither gives null.
     */
    public static Long parseRetryAfter(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                Date date = DateUtils.parseDate(value);
                Date now = new Date();
                return (date.getTime() - now.getTime()) / 1000L;
            } catch (DateParseException e1) {
                return null;
            }
        }
    }

    @Override
    public final synchronized void shutdown() {
        this.abortPending(false);
    }

    @Override
    public final synchronized void reset() {
        this.abortPending(true);
    }

    @Override
    public final HttpResponse2 execute(String url, AbstractMap private_data, boolean background) {
        try {
            // Thread.interrupted also clears the flag, so a pending interrupt fails this call
            // before any network work.
            if (Thread.interrupted()) {
                throw new RequestInterruptedException("had pending interrupt");
            } else {
                Logger2 logger = this.logger;
                if (logger.isErrorEnabled()) {
                    logger.error("[%s] get {%s}", url, TelemetryPayloads.toStateName(background));
                }

                HttpGet get = new HttpGet(url);
                this.logHeaders(private_data);

                Header[] headers = toHeaderArray(private_data);
                int count = headers.length;

                for (int index = 0; index < count; ++index) {
                    Header header = headers[index];
                    // setHeader replaces any earlier header of the same name, so each map key
                    // yields exactly one header.
                    get.setHeader(header);
                }

                return this.executeRequest(get, null, null, null, background);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final HttpResponse2 executeWithBody(String url, AbstractMap private_data, byte[] body, boolean background) {
        try {
            if (Thread.interrupted()) {
                throw new RequestInterruptedException("had pending interrupt");
            } else {
                Logger2 logger = this.logger;
                // Taken before the lock, so waiting for the lock only makes the remaining time
                // look slightly longer.
                ElapsedTime now = ElapsedTime.now();
                HttpPost post;
                ByteArrayEntity entity;
                synchronized (this) {
                    ElapsedTime until = (ElapsedTime) this.unavailableUntil.get(url);
                    if (until == null) {
                        if (logger.isLoggable(2)) {
                            logger.error("[%s] is available", url);
                        }
                    } else {
                        // Both values are in milliseconds. With a deadline of 5000 and now 2000,
                        // remaining is 3000: the log shows "3s" and the POST is refused without
                        // being sent.
                        long remaining = until.timestamp - now.timestamp;
                        if (remaining > 0L) {
                            if (logger.isLoggable(2)) {
                                logger.error("[%s] is unavailable for another %ds", url, remaining / 1000L);
                            }
                            throw new NetworkException(StringFormat.concat("Requests are suppressed for url: ", url));
                        }

                        if (logger.isLoggable(2)) {
                            logger.error("[%s] became available", url);
                        }

                        // Once the deadline has passed, the entry is dropped so the next POST
                        // skips this branch.
                        this.unavailableUntil.remove(url);
                    }
                }

                post = new HttpPost(url);
                Long uncompressedLength = null;
                String contentEncoding = null;
                // Compression needs both the switch and a body of at least the configured size; a
                // body one byte shorter is sent as is. A null body throws NullPointerException
                // here.
                if (TunableConfig.isHttpRequestCompressionEnabled() && body.length >= TunableConfig.getMinHttpRequestSizeToCompress()) {
                    byte[] compressed = HttpUtils.gzip(body);
                    // Recorded only when compressing, so telemetry can compare original and sent
                    // sizes.
                    uncompressedLength = (long) body.length;
                    contentEncoding = "gzip";

                    if (logger.isErrorEnabled()) {
                        logger.error("[%s] post: %dB/%dB (gzip) {%s}", url, body.length, compressed.length, TelemetryPayloads.toStateName(background));
                    }

                    entity = new ByteArrayEntity(compressed);
                    post.setHeader("Content-Encoding", "gzip");
                } else {
                    if (logger.isErrorEnabled()) {
                        logger.error("[%s] post: %dB {%s}", url, body.length, TelemetryPayloads.toStateName(background));
                    }

                    entity = new ByteArrayEntity(body);
                }

                // Caller headers are set after Content-Encoding, so a "Content-Encoding" key in
                // the map would replace the gzip header.
                this.logHeaders(private_data);
                post.setEntity(entity);
                Header[] headers = toHeaderArray(private_data);
                int count = headers.length;

                for (int index = 0; index < count; ++index) {
                    Header header = headers[index];
                    post.setHeader(header);
                }

                HttpResponse2 response = this.executeRequest(post, entity, uncompressedLength, contentEncoding, background);
                // The value read here is the Retry-After seconds that NetworkResponse stores in
                // its contentLength field. It is 0 when the header is missing or unparseable and
                // negative for a past date; neither case starts a back-off.
                long retryAfter = response.getContentLength();
                if (retryAfter > 0L) {

                    if (logger.isVerboseEnabled()) {
                        logger.verbose("[%s] received Retry-After: %ds", url, retryAfter);
                    }

                    ElapsedTime received = ElapsedTime.now();
                    // Seeded from the clock, so two calls in the same millisecond get the same
                    // jitter.
                    Random random = new Random(System.currentTimeMillis());
                    long delay = TunableConfig.getLong("RetryAfterFudge", 300000L, 0L, 3600000L);
                    // random jitter in [-fudge, +fudge]
                    delay = (long) ((random.nextFloat() * 2.0D - 1.0D) * (double) delay);
                    // Retry-After is converted to milliseconds and capped by MaxRetryAfter. For
                    // example, 120 s adds 120000 to the -150000 jitter, giving -30000. A delay of
                    // 0 or less sets a deadline that has already passed, so the next POST just
                    // clears the entry.
                    delay += Math.min(retryAfter * 1000L, TunableConfig.getLong("MaxRetryAfter", 43200000L, 0L, 604800000L));
                    synchronized (this) {
                        if (logger.isLoggable(4)) {
                            logger.verbose("[%s] marked unavailable for %ds", url, delay / 1000L);
                        }

                        // Subtracting the negated delay is the same as received plus delay.
                        this.unavailableUntil.put(url, new ElapsedTime(received.timestamp - -delay));
                    }
                }

                return response;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each header is written only when level 2 is loggable, so the iteration is skipped otherwise.
     */
    public final void logHeaders(AbstractMap private_data) {
        Logger2 logger = this.logger;
        if (logger.isLoggable(2)) {
            Iterator iterator = private_data.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                logger.log(2, "%s: %s", entry.getKey(), entry.getValue());
            }

        }
    }

    public static Logger2 getLogger(NetworkClient client) {
        return client.logger;
    }

    /**
     * Null lengths count as 0, and only positive values go into the total. A declared -1, which
     * means unknown, is printed as is but adds nothing. Example: declared 2000, received 1500,
     * elapsed 500 ms gives 3500 B and 7000 Bps.
     */
    public static void logRequestTiming(NetworkClient client, String url, Long declaredLength, Long receivedBytes, long elapsedMs) {
        long declared;
        if (declaredLength == null) {
            declared = 0L;
        } else {
            declared = declaredLength;
        }

        long received;
        if (receivedBytes == null) {
            received = 0L;
        } else {
            received = receivedBytes;
        }

        Pattern pattern = HttpUtils.sanitizePattern;
        long total;
        if (declared > 0L) {
            total = declared;
        } else {
            total = 0L;
        }

        if (received > 0L) {
            total += received;
        }

        // Float arithmetic: with elapsedMs 0 the quotient is Infinity and Math.round gives
        // Integer.MAX_VALUE rather than throwing.
        int rate = Math.round(total * 1000.0F / elapsedMs);
        String message = String.format(Locale.US, "[%s] request took %dms %d+%d=%dB (%dBps)", url, elapsedMs, declared, received, total, rate);
        // The message is formatted beforehand, so no arguments are passed.
        client.logger.error(message, new Object[0]);
    }

    /**
     * Repeated header names collapse to one entry: a later put replaces the earlier value, so only
     * the last Set-Cookie, for instance, survives.
     */
    public static TreeMap headersToMap(Header[] headers) {
        TreeMap map = HttpUtils.newHeaderMap();
        int count = headers.length;

        for (int index = 0; index < count; ++index) {
            Header header = headers[index];
            map.put(header.getName(), header.getValue());
        }

        return map;
    }

    /**
     * Aborts every request in the selected list and blocks until that pass ends. The list itself
     * is left for executeRequest's finally blocks to empty.
     */
    public final synchronized void abortPending(boolean background) {
        ArrayList pending = background ? this.pendingTasks : this.pendingRequests;
        if (this.logger.isLoggable(2)) {
            String args = TelemetryPayloads.toStateName(background);
            int size = pending.size();
            this.logger.log(2, "pending {%s} requests: %d", args,
                    size);
        }

        if (!pending.isEmpty()) {
            this.logger.log(2, "aborting pending requests");
            // The helper thread iterates the live list while this method holds the instance lock
            // and joins it. executeRequest cannot add or remove entries until it finishes, so the
            // iteration never sees the list change.
            RequestAbortThread thread = new RequestAbortThread(pending);
            thread.start();

            try {
                thread.join();
            } catch (InterruptedException e) {
                Logger2 logger = this.logger;
                logger.log(5, "abort thread interrupted: " + e.getMessage());
            }

        }

    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
