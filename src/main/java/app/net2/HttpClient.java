/*
 * Provides an HTTP transport and, in the same object, an in-process broadcast dispatcher; the
 * constructor used decides which slots are filled and so which role works. The GET and POST entry
 * points feed the six-argument execute, which opens a connection through openConnection, records
 * it in one of two pending lists chosen by the secondaryQueue flag, applies headers and
 * TunableConfig timeouts, writes EventLog telemetry, sends any body and returns an HttpStream that
 * keeps the connection open. shutdown and reset each abort one pending list through abortPending,
 * which holds this object's monitor, as execute does when it updates those lists. The dispatcher
 * keeps its two maps under the guard lock and delivers broadcasts later on the main looper.
 */
package app.net2;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import android.content.BroadcastReceiver;
import app.location.TunableConfig;
import app.telemetry.TelemetryPayloads;
import net.norvavio.http.HttpUtils;
import net.norvavio.http.HttpResponse2;
import net.norvavio.http.RequestInterruptedException;
import net.ConnectionCloser;
import net.HttpStream;
import app.metrics.RegistrationClient;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;


import logging.EventLog;
import logging.Logger2;







/**
 * Several independent roles share the same five slots: a local broadcast dispatcher,
 * an HTTP transport with abortable pending requests, builders that check required
 * properties, a module loader and a bitmap cache trimmer. Each constructor sets up
 * one role.
 */
public final class HttpClient implements net.norvavio.http.HttpClient {
    /**
     * Lazily set by getInstance; once set, later calls return it whatever context they pass.
     */
    public static HttpClient instance;
    /**
     * In the Context role, the lock for both receiver maps; openConnection also passes it to the
     * custom connection opener and requires it to be non-null for that path.
     */
    public Object guard;
    /**
     * In the Context role, maps each registered receiver to the filter it was registered with, so
     * it can be unregistered per action.
     */
    public Object extra;
    /**
     * In the Context role, a Handler on the main looper that runs broadcast delivery; execute and
     * abortPending instead use it as the pending list for requests with secondaryQueue false.
     */
    public Object primary;
    /**
     * In the Context role, the application context, so the singleton holds no Activity; other
     * methods cast it to Logger2 for logging.
     */
    public Object base;
    /**
     * In the Context role, maps an action string to the receivers registered for it; execute and
     * abortPending use it as the pending list for requests with secondaryQueue true.
     */
    public Object secondary;

    /**
     * Sets up the broadcast-dispatcher role; every slot ends up non-null.
     */
    public HttpClient (Context context) {
        guard = new Object ();
        secondary = new HashMap<> ();
        extra = new HashMap<> ();
        base = context.getApplicationContext ();
        primary = new Handler (Looper.getMainLooper ());
    }

    /**
     * Every branch returns at once, so all five slots stay null for any kind.
     */
    public HttpClient (int kind) {
        switch (kind) {
            case 3:
            case 4:
                return;
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 12:
            default:
                // Library kinds: see HttpClientLibraryKinds.
                return;
        }
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; only the first
     * call's context is used.
     */
    public static synchronized HttpClient getInstance (Context context) {
        if (instance == null) {
            instance = new HttpClient (context);
        }
        return instance;
    }

    /**
     * Joins multiple values of one header with commas, e.g. two Set-Cookie values a=1 and b=2
     * become "a=1,b=2"; HttpURLConnection reports the status line under a null key, so that entry
     * lands under null.
     */
    public static HashMap headersOf (HttpURLConnection connection) {
        HashMap headers = new HashMap<> ();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields ().entrySet ()) {
            headers.put (entry.getKey (), TextUtils.join (",", entry.getValue ()));
        }
        return headers;
    }

    /**
     * Steps run in a fixed order: the connection is listed as pending before any I/O so an abort
     * can reach it, properties are set before the body is written, and the response is read last.
     * originalLength is only telemetry: the body size before gzip, or null for GET.
     */
    public final HttpStream execute (String address, String method, AbstractMap headers, byte[] body, boolean secondaryQueue, Long originalLength) throws IOException {
        HttpURLConnection connection = null;
        try {
            connection = openConnection (address);
            // Pending connections are tracked so that they can be aborted.
            synchronized (this) {
                ((List) (secondaryQueue ? secondary : primary)).add (connection);
            }
            connection.setRequestMethod (method);
            connection.setConnectTimeout (TunableConfig.getConnectionTimeoutMs ());
            connection.setReadTimeout (TunableConfig.getReadTimeoutMs ());
            logHeaders (headers);
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet ()) {
                connection.setRequestProperty ((String) entry.getKey (), (String) entry.getValue ());
            }
            // Without this the platform connection may ask for a compressed response by default;
            // "identity" requests the body uncompressed.
            if (! TunableConfig.isHttpResponseCompressionEnabled ()) {
                connection.setRequestProperty ("Accept-Encoding", "identity");
            }
            if (EventLog.isEnabled ()) {
                Long bodyLength = null;
                if (body != null) {
                    bodyLength = (long) body.length;
                }
                String contentEncoding = (String) headers.get ("Content-Encoding");
                EventLog.write (TelemetryPayloads.buildRestRequest (address, method, headers, bodyLength, originalLength, contentEncoding, secondaryQueue));
            }
            if (body != null) {
                // doOutput must be true before getOutputStream, or the connection refuses to give
                // an output stream.
                connection.setDoOutput (true);
                OutputStream outputStream = connection.getOutputStream ();
                outputStream.write (body);
                outputStream.flush ();
                outputStream.close ();
            }
            // For a GET this is the call that actually sends the request and waits for the status
            // line, so timeouts and aborts surface here.
            int responseCode = connection.getResponseCode ();
            String responseMessage = connection.getResponseMessage ();
            HashMap responseHeaders = headersOf (connection);
            if (EventLog.isEnabled ()) {
                EventLog.write (TelemetryPayloads.buildRestResponse (address, method, responseCode, responseHeaders, null, null, null,
                        connection.getHeaderField ("Content-Encoding"), null));
            }
            // The connection is not disconnected on success; the returned HttpStream carries it
            // and the response body is read through it.
            return new HttpStream (responseHeaders, responseCode, responseMessage, connection);
        } catch (Throwable e) {
            if (connection != null) {
                connection.disconnect ();
            }
            // An interrupt during the request is reported as an I/O failure.
            if (e instanceof InterruptedException) {
                throw new IOException ("Request was interrupted");
            }
            // Java's precise rethrow lets a caught Throwable be rethrown here because the try
            // block can only throw IOException or unchecked errors.
            throw e;
        } finally {
            // Runs on success too, so the pending list holds only requests still in progress; a
            // returned HttpStream is no longer reachable by an abort. Blocks while abortPending
            // holds this object's monitor.
            synchronized (this) {
                ((List) (secondaryQueue ? secondary : primary)).remove (connection);
            }
        }
    }

    /**
     * Aborts only the list used for requests made with secondaryQueue false.
     */
    @Override
    public final synchronized void shutdown () {
        abortPending (false);
    }

    /**
     * Uses the custom opener when both extra and guard are set and rejects any non-HTTP connection
     * it returns; otherwise opens the URL normally and wraps it with Firebase Performance
     * instrumentation.
     */
    public final synchronized HttpURLConnection openConnection (String address) throws IOException {
        URL url = new URL (address);
        if ((RegistrationClient) extra != null && guard != null) {
            ((Logger2) base).log (2, "opening connection (custom network)");
            URLConnection connection = ((RegistrationClient) extra).openConnection (guard, url);
            if (! (connection instanceof HttpURLConnection)) {
                ((Logger2) base).log (5, "unrecognized connection object: " + connection);
                throw new IllegalArgumentException ("unrecognized connection object: " + connection);
            }
            return (HttpURLConnection) connection;
        }
        ((Logger2) base).log (2, "opening connection (default)");
        return (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument (url.openConnection ());
    }

    /**
     * Aborts only the list used for requests made with secondaryQueue true.
     */
    @Override
    public final synchronized void reset () {
        abortPending (true);
    }

    /**
     * Thread.interrupted both checks and clears the flag, so a pending interrupt fails this
     * request once and does not carry over to the next.
     */
    @Override
    public final HttpResponse2 execute (String address, AbstractMap headers, boolean secondaryQueue) throws IOException {
        if (Thread.interrupted ()) {
            throw new RequestInterruptedException ("had pending interrupt");
        }
        if (((Logger2) base).isLoggable (2)) {
            ((Logger2) base).logf (2, "[%s] get {%s}", address, TelemetryPayloads.toStateName (secondaryQueue));
        }
        return execute (address, "GET", headers, null, secondaryQueue, null);
    }

    @Override
    public final HttpResponse2 executeWithBody (String address, AbstractMap headers, byte[] body, boolean secondaryQueue) throws IOException {
        if (Thread.interrupted ()) {
            throw new RequestInterruptedException ("had pending interrupt");
        }
        HashMap requestHeaders = new HashMap<> (headers);
        byte[] payload;
        // Large bodies are gzipped when enabled.
        if (TunableConfig.isHttpRequestCompressionEnabled () && body.length >= TunableConfig.getMinHttpRequestSizeToCompress ()) {
            payload = HttpUtils.gzip (body);
            if (((Logger2) base).isLoggable (2)) {
                ((Logger2) base).logf (2, "[%s] post: %dB/%dB (gzip) {%s}", address, body.length, payload.length, TelemetryPayloads.toStateName (secondaryQueue));
            }
            requestHeaders.put ("Content-Encoding", "gzip");
        } else {
            if (((Logger2) base).isLoggable (2)) {
                ((Logger2) base).logf (2, "[%s] post: %dB {%s}", address, body.length, TelemetryPayloads.toStateName (secondaryQueue));
            }
            payload = body;
        }
        return execute (address, "POST", requestHeaders, payload, secondaryQueue, (long) body.length);
    }

    /**
     * Looks up the receiver's own filter, then removes the receiver from each of that filter's
     * action lists and drops a list once empty, so sendBroadcast finds no entry for that action.
     * An unknown receiver changes nothing.
     */
    public final void unregisterReceiver (BroadcastReceiver receiver) {
        synchronized (guard) {
            IntentFilter filter = (IntentFilter) ((HashMap) extra).remove (receiver);
            if (filter != null) {
                for (int index = 0; index < filter.countActions (); index++) {
                    String action = filter.getAction (index);
                    List receivers = (List) ((HashMap) secondary).get (action);
                    if (receivers != null) {
                        receivers.remove (receiver);
                        if (receivers.isEmpty ()) {
                            ((HashMap) secondary).remove (action);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Unregisters first so that registering the same receiver again replaces its old filter
     * instead of adding it twice; the nested lock on guard is reentrant.
     */
    public final void registerReceiver (BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (guard) {
            unregisterReceiver (receiver);
            ((HashMap) extra).put (receiver, filter);
            for (int index = 0; index < filter.countActions (); index++) {
                AbstractMap actions = (HashMap) secondary;
                String action = filter.getAction (index);
                List receivers = (List) actions.get (action);
                if (receivers == null) {
                    receivers = new ArrayList<> ();
                    actions.put (action, receivers);
                }
                receivers.add (receiver);
            }
        }
    }

    public final void logHeaders (AbstractMap headers) {
        if (! ((Logger2) base).isLoggable (2)) {
            return;
        }
        Iterator iterator = headers.entrySet ().iterator ();
        while (iterator.hasNext ()) {
            Map.Entry entry = (Map.Entry) iterator.next ();
            ((Logger2) base).logf (2, "%s: %s", entry.getKey (), entry.getValue ());
        }
    }

    /**
     * Returns false for a null or empty action or when no receiver listens for it. The receiver
     * list is copied under the lock and delivered later on the main looper, so receivers may
     * register or unregister during delivery without touching the list being walked.
     */
    public final boolean sendBroadcast (Intent intent) {
        String action = intent.getAction ();
        if (action != null && ! action.isEmpty ()) {
            ArrayList receivers;
            synchronized (guard) {
                List registered = (List) ((HashMap) secondary).get (intent.getAction ());
                if (registered == null || registered.isEmpty ()) {
                    return false;
                }
                receivers = new ArrayList<> (registered);
            }
            ((Handler) primary).post (new TaskRunnable (this, receivers, intent, 0));
            return true;
        }
        return false;
    }

    /**
     * Closing runs on a separate thread that the caller joins, so this blocks until the pending
     * connections are closed. The monitor on this object is held throughout, so execute cannot add
     * to or remove from the lists meanwhile; an interrupt while joining is only logged and the
     * method returns without waiting further.
     */
    public final synchronized void abortPending (boolean secondaryQueue) {
        List pending = (List) (secondaryQueue ? secondary : primary);
        if (((Logger2) base).isLoggable (2)) {
            ((Logger2) base).logf (2, "pending {%s} requests: %d", TelemetryPayloads.toStateName (secondaryQueue), pending.size ());
        }
        if (pending.isEmpty ()) {
            return;
        }
        ((Logger2) base).log (2, "aborting pending requests");
        Thread thread = new ConnectionCloser (pending);
        thread.start ();
        try {
            thread.join ();
        } catch (InterruptedException e) {
            ((Logger2) base).log (5, "abort thread interrupted: " + e.getMessage ());
        }
    }

    /**
     * Leaves every slot null.
     */
    public HttpClient () {}

    // Rethrows any throwable without declaring it.
    @SuppressWarnings ("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked or not, leaves here
        // although no throws clause names it.
        throw (T) thrown;
    }
}
