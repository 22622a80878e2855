/*
 * Runs one tiling request: it builds the XML body, POSTs it to "/tiling", and reports the outcome
 * by posting a task on the listener's dispatcher. The body comes from a `TilingXmlBuilder` that
 * keeps a reference to this task and reads `includedTypes` from it when it is called.
 * Interruption, a non-200 status, an error element in the reply, or any exception each post a
 * `CallbackTask` carrying a code and a message. On success the tiles and barometric bias are
 * parsed, and a `DispatchTask` with the bias is posted. The response is always closed in
 * `finally`, and abort works by shutting down the static REST client instance.
 */
package app.radio2;

import app.location.AbortableRunnable;
import app.location.xml.WirelessXml;
import app.metrics.StaticResultHandler;
import app.metrics.WpsApiClient;
import app.model.BaroBias;
import app.model.CallbackTask;
import app.model.ListenerDispatcher;
import app.network.cache.LottieCacheHelper;
import app.request.ScanSnapshot;
import app.time.ElapsedTime;
import platform.Context2;
import device.settings.DispatchTask;
import logging.Logger2;
import net.norvavio.http.HttpResponse2;
import net.norvavio.http.HttpUtils;
import net.norvavio.http.RestClient;

import java.io.IOException;
import java.util.EnumSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * <p>Tiling HTTP Request Client. (TilingRQ)</p>
 *
 * @see AbortableRunnable
 */
public final class TilingRequestTask implements AbortableRunnable {
    public final Logger2 log = new Logger2("WPS.API.TilingClient.TilingRQRunnable");

    /**
     * Set to false by the constructor, so the Skyhook-Scan-Type header is always sent as "full".
     */
    public final boolean partial;

    public final TilingXmlBuilder requestBody;

    public final LottieCacheHelper xmlParser;

    /**
     * run casts this to `ListenerDispatcher` on every path, so at runtime it must be one.
     */
    public final SetupActivity listener;

    /**
     * The radio types
     */
    public final Set includedTypes;

    /**
     * Sent as the Skyhook-Meta header, but only when it is non-null and non-empty.
     */
    public final String meta;

    /**
     * @param scanData          the scan subviews
     * @param subsets           the subsets
     * @param bias              The observation (for {@link BaroBias})
     * @param rqTime            The request time
     * @param listener          The listener (for {@link SetupActivity})
     * @param maxSize           The max size
     * @param maxCellSize       The max cell size
     * @param includedTypes     The radio types
     * @param includeUnobserved The include unobserved
     * @param meta              The meta
     * @param intervalMillis    The interval
     * @param metricSource      The metrics source
     */
    public TilingRequestTask(final PositionSubviewData scanData, final ScanSnapshot subsets, final BaroBias bias, final Long rqTime, final SetupActivity listener, final long maxSize, final long maxCellSize, final EnumSet includedTypes, final Boolean includeUnobserved, final String meta, final String intervalMillis, final Context2 metricSource) {
        this.includedTypes = includedTypes;
        this.meta = meta;
        long typeCount = includedTypes.size();
        if (intervalMillis == null && maxSize + maxCellSize > 0L) {
            int sign = typeCount < 0L ? -1 : typeCount == 0L ? 0 : 1;
        }

        this.partial = false;
        // The builder gets a reference to this task and reads `includedTypes` only when call runs
        // inside run, not while the constructor is running.
        this.requestBody = new TilingXmlBuilder(this, scanData, subsets, bias, rqTime, maxSize, maxCellSize, includeUnobserved, metricSource);
        this.listener = listener;
        this.xmlParser = new LottieCacheHelper(1);
    }

    /**
     * <p>RESTクライアント。(POST /tiling)</p>
     *
     * @see Runnable
     */
    @Override
    public final void run() {
        // Every failure before tile parsing posts a CallbackTask to the listener. A throwable
        // during parsing or posting the result is logged and also reported to the listener as
        // a failure.
        SetupActivity listener = this.listener;
        Logger2 log = this.log;
        HttpResponse2 response = null;
        try {
            // This time is taken before the request is sent and later serves as the reference for
            // parsing the barometric bias.
            ElapsedTime now = ElapsedTime.now();
            TreeMap headers = HttpUtils.newHeaderMap();
            headers.put("Skyhook-Scan-Type", this.partial ? "partial" : "full");
            if (this.meta != null && !this.meta.isEmpty()) {
                headers.put("Skyhook-Meta", this.meta);
            }

            // The body is built on the running thread, so it reflects the scan data as it stands
            // at send time, not at construction.
            String body = (String) this.requestBody.call();
            response = WpsApiClient.postXml("/tiling", headers, body, true);

            // `Thread.interrupted` also clears the interrupt flag; an interrupt seen here ends the
            // run with code -1 and "aborted" before the status is even checked.
            if (Thread.interrupted()) {
                log.log(2, "aborted");
                ListenerDispatcher dispatcher = (ListenerDispatcher) listener;
                CallbackTask task = new CallbackTask(dispatcher, -1, "aborted", 1);
                dispatcher.formatter.post(task);
                return;
            }

            Integer maxRqSize = this.parseMaxRqSize(response.errorMessage);
            if (maxRqSize != null) {
                maxRqSize.intValue();
            }

            // Any status other than 200 is passed to the listener as the code, with an empty
            // message.
            if (response.statusCode != 200) {
                log.log(5, "TilingRQ failed with status code " + response.statusCode);
                int statusCode = response.statusCode;
                ListenerDispatcher dispatcher = (ListenerDispatcher) listener;
                CallbackTask task = new CallbackTask(dispatcher, statusCode, "", 1);
                dispatcher.formatter.post(task);
                return;
            }

            Document document = this.xmlParser.parseDocument(response.content);
            // An "error" child under the root element counts as a failed reply and is reported
            // with code -1.
            if (LottieCacheHelper.getChildText(document.getDocumentElement(), "error") != null) {
                log.log(5, "failed to parse response");
                ListenerDispatcher dispatcher = (ListenerDispatcher) listener;
                CallbackTask task = new CallbackTask(dispatcher, -1, "failed to parse response", 1);
                dispatcher.formatter.post(task);
                return;
            }

            try {
                Set accessPointTypes = RadioType.APS;
                WirelessXml.parseTiles(document, accessPointTypes, false);
                WirelessXml.parseTiles(document, accessPointTypes, true);
                String tagName = WirelessXml.tileTagName(RadioType.AP, true);
                Node firstChild = document.getFirstChild();
                if (firstChild != null) {
                    tagName.equals(firstChild.getNodeName());
                }

                WirelessXml.parseTiles(document, RadioType.CELLULAR, false);
                // The bias is parsed against the time captured before the request, not the time
                // the reply arrived.
                BaroBias bias = WirelessXml.parseBarometricBias(document, now);
                ListenerDispatcher dispatcher = (ListenerDispatcher) listener;
                // On success the dispatcher receives code 5 together with the parsed bias, which
                // may be whatever `parseBarometricBias` returned.
                DispatchTask task = new DispatchTask(dispatcher, 5, bias);
                dispatcher.formatter.post(task);
            } catch (Throwable callbackError) {
                log.logThrowable(5, "exception occurred in onTilingRS callback", callbackError);
                ListenerDispatcher dispatcher = (ListenerDispatcher) listener;
                CallbackTask task = new CallbackTask(dispatcher, -1, "exception occurred: " + callbackError, 1);
                dispatcher.formatter.post(task);
            }
        } catch (Exception requestError) {
            // Catches anything from building the body, sending it, or parsing the XML; the message
            // carries the exception's `toString`.
            log.logThrowable(5, "tiling request failed", requestError);
            String errorMessage = "exception occurred: " + requestError;
            ListenerDispatcher dispatcher = (ListenerDispatcher) listener;
            CallbackTask task = new CallbackTask(dispatcher, -1, errorMessage, 1);
            dispatcher.formatter.post(task);
        } finally {
            // `response` stays null when the body build or the POST threw, so it is only closed
            // once obtained; a failed close is logged at level 4 and not rethrown.
            if (response != null) {
                try {
                    response.close();
                } catch (IOException closeError) {
                    log.logThrowable(4, "exception while closing response", closeError);
                }
            }
        }
    }

    /**
     * Parses the message as name=value pairs separated by ";" into a case-insensitive map, then
     * returns MaxRQSize as an Integer. For example, "foo=1; maxrqsize = 2048" yields 2048. It
     * returns null when the message is null, the key is absent, or the value is not an integer.
     */
    public final Integer parseMaxRqSize(final String errorMessage) {
        Logger2 log = this.log;
        if (errorMessage == null) {
            return null;
        }

        Pattern sanitizePattern = HttpUtils.sanitizePattern;

        // tag-val store
        TreeMap values = new TreeMap(String.CASE_INSENSITIVE_ORDER);

        // Blank entries are skipped; for repeated names, including names that differ only in case,
        // the later entry overwrites the earlier one.
        for (String entry : errorMessage.split(";")) {
            if (entry.trim().length() > 0) {
                String[] parts = entry.split("=");
                // An entry with more than one "=" is dropped. Because `split` discards trailing
                // empty strings, both "a=" and "a" end up in the single-part branch with an empty
                // value.
                if (parts.length == 2) {
                    values.put(parts[0].trim(), parts[1].trim());
                } else if (parts.length == 1) {
                    values.put(parts[0].trim(), "");
                }
            }
        }

        // Max request size
        String request = (String) values.get("MaxRQSize");
        if (request == null) {
            return null;
        }

        try {
            if (log.isLoggable(2)) {
                log.log(2, "received MaxRQSize: " + request);
            }

            // An empty value, such as from a bare "MaxRQSize", throws NumberFormatException here,
            // which is logged and turned into null.
            return Integer.parseInt(request);
        } catch (NumberFormatException parseError) {
            if (log.isLoggable(5)) {
                log.logThrowable(5, "failed to parse MaxRQSize", parseError);
            }

            return null;
        }
    }

    /**
     * <p>リクエストの中断。</p>
     *
     * @see AbortableRunnable
     */
    @Override
    public final void abort() {
        StaticResultHandler handler = WpsApiClient.callback;
        RestClient.refreshClient();
        // Abort shuts down RestClient's static `clientInstance` after `refreshClient`; it does not
        // touch this task's response directly.
        RestClient.clientInstance.shutdown();
    }
}
