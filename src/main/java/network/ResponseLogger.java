/*
 * Runnable that reports a completed NetworkResponse. It gathers the declared content length, the
 * raw and decoded byte counts and the elapsed time from the response's timer. It writes a REST
 * response telemetry event when event logging is on. When error logging is on, it also logs timing
 * and, if both counts exist, the two sizes.
 */
package network;

import app.telemetry.TelemetryPayloads;
import logging.EventLog;

public final class ResponseLogger implements Runnable {
    public final NetworkResponse response;

    public ResponseLogger(NetworkResponse response) {
        this.response = response;
    }

    @Override
    public final void run() {
        NetworkResponse response = this.response;
        // Null without an entity; otherwise Apache reports -1 when the length is unknown.
        Long contentLength = NetworkResponse.getEntity(response) != null ? Long.valueOf(NetworkResponse.getEntity(response).getContentLength()) : null;
        Long rawBytes = NetworkResponse.getReadBytes(response, NetworkResponse.getRawStreamWrapper(response));
        Long decodedBytes = NetworkResponse.getReadBytes(response, NetworkResponse.getDecodedStream(response));
        // Elapsed time runs from just before the request was sent until this report.
        long elapsed = NetworkResponse.getTimer(response).age();
        if (EventLog.isEnabled()) {
            // The decoded count is sent only when a content encoding was set, because without one
            // it equals the raw count.
            EventLog.write(TelemetryPayloads.buildRestResponse(NetworkResponse.getUrl(response), NetworkResponse.getMethod(response), NetworkResponse.getStatusCode2(response), NetworkResponse.getHeaders(response), NetworkResponse.getTag(response), rawBytes, NetworkResponse.getContentEncoding(response) != null ? decodedBytes : null, NetworkResponse.getContentEncoding(response), elapsed));
        }

        NetworkClient client = this.response.client;
        if (NetworkClient.getLogger(client).isErrorEnabled()) {
            NetworkClient.logRequestTiming(client, NetworkResponse.getUrl(response), contentLength, rawBytes, elapsed);
            // Both counts are null only for a response without an entity, which skips the size
            // line.
            if (rawBytes != null && decodedBytes != null) {
                NetworkClient.getLogger(client).error("[%s] response size: %d/%dB (encoding: %s)", NetworkResponse.getUrl(response), rawBytes, decodedBytes, NetworkResponse.getContentEncoding(response));
            }
        }

    }
}
