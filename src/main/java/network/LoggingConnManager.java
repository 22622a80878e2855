/*
 * Extends Apache's thread-safe connection manager so that releasing a connection first reports
 * that connection's traffic as a "networkTransaction" event when event logging is on, then does
 * the normal release. The reported counters are reset after each report. As a result, every event
 * covers only the requests and bytes since the previous release of the same connection.
 */
package network;

import java.util.concurrent.TimeUnit;

import logging.EventLog;

import common.CoroutineUtils;

import org.apache.http.HttpConnectionMetrics;
import org.apache.http.HttpHost;
import org.apache.http.conn.ManagedClientConnection;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

public final class LoggingConnManager extends ThreadSafeClientConnManager {
    /**
     * Static and synchronized, so events from every instance and thread are written one at a time.
     * A port is appended only when positive: port 8080 gives "name:8080", while -1 (no explicit
     * port) gives just the host name.
     */
    public static synchronized void logHostMetrics(HttpHost host, HttpConnectionMetrics metrics) {
        int port = host.getPort();
        EventLog.write(CoroutineUtils.event("networkTransaction",
                CoroutineUtils.field(host.getHostName() + (port > 0 ? ":" + port : ""), "host"),
                CoroutineUtils.field(metrics.getRequestCount(), "numRequests"),
                CoroutineUtils.field(metrics.getResponseCount(), "numResponses"),
                CoroutineUtils.field(metrics.getSentBytesCount(), "bytesSent"),
                CoroutineUtils.field(metrics.getReceivedBytesCount(), "bytesReceived")));
    }

    @Override
    public final void releaseConnection(ManagedClientConnection connection, long validDuration, TimeUnit unit) {
        if (EventLog.isEnabled()) {
            if (connection != null) {
                // If reading the route or metrics throws IllegalStateException, that one report is
                // skipped, and the release below still runs.
                try {
                    HttpRoute route = connection.getRoute();
                    if (route != null) {
                        HttpHost targetHost = route.getTargetHost();
                        HttpConnectionMetrics metrics = connection.getMetrics();
                        if (targetHost != null && metrics != null) {
                            logHostMetrics(targetHost, metrics);
                            // Without the reset, each release would report cumulative totals for
                            // the connection's whole life rather than the traffic since the last
                            // release.
                            metrics.reset();
                        }
                    }
                } catch (IllegalStateException ignore) {

                }
            }
        }
        // Runs whether or not anything was logged, so logging never stops a connection from going
        // back to the pool.
        super.releaseConnection(connection, validDuration, unit);
    }

    public LoggingConnManager(HttpParams params, SchemeRegistry registry) {
        super(params, registry);
    }
}
