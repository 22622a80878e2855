package app.net2;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import app.broadcast.LocalReceiver;
import app.collections.ActionMap;
import app.config.HttpConfig;
import app.format.HttpText;
import app.http.Gzip;
import app.http.HttpResponse;
import app.http.HttpTransport;
import app.http.InterruptedRequestException;
import app.http.connection.AbortThread;
import app.http.connection.ConnectionResponse;
import app.network.CustomNetwork;
import app.text.Strings;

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

import ki.h_2;

import logging.HttpTrace;
import logging.Logger2;

import nj.u_2;
import nj.v_2;

import oj.b1_2;

import app.location.xml.h1_2;
import app.location.xml.n0_2;
import app.location.xml.p0_2;
import app.location.xml.p1_2;
import app.location.xml.q0_2;
import app.location.xml.q1_2;
import app.location.xml.t0_2;

import app.radio2.i_2;

import xg.e_2;

import app.levels.b0_2;

/**
 * Several independent roles share the same five slots: a local broadcast dispatcher,
 * an HTTP transport with abortable pending requests, builders that check required
 * properties, a module loader and a bitmap cache trimmer. Each constructor sets up
 * one role.
 */
public final class HttpClient implements gd.d_2, HttpTransport {
    /**
     * Only getInstance assigns this; the other constructors leave it alone.
     */
    public static HttpClient instance;
    public Object guard;
    public Object extra;
    public Object primary;
    public Object base;
    public Object secondary;

    /**
     * Broadcast role. guard locks, secondary maps each action to its receivers, extra maps each
     * receiver to its filter, and primary posts dispatch to the main thread.
     */
    public HttpClient (Context context) {
        guard = new Object ();
        secondary = new ActionMap ();
        extra = new HashMap<> ();
        // Keeps the application context, so a short-lived context passed in is not retained.
        base = context.getApplicationContext ();
        primary = new Handler (Looper.getMainLooper ());
    }

    /**
     * Kinds 3, 4, 6, 7, 8 and 10 leave every slot null, kind 5 sets only extra, and kind 12 and
     * the default fill all five.
     */
    public HttpClient (int kind) {
        switch (kind) {
            case 3:
            case 4:
                return;
            case 5:
                extra = ja.a_2.b;
                return;
            case 6:
            case 7:
            case 8:
            case 10:
                return;
            case 12:
                {
                    // Each part gets this instance so it can reach the other slots. The logger
                    // starts at level NONE.
                    base = new nl.a_2 (this);
                    primary = new q0_2 (this);
                    guard = new u_2 (this);
                    secondary = new hl.a_2 (this);
                    jl.a_2 logger = new jl.a_2 ();
                    logger.a = jl.b_2.NONE;
                    extra = logger;
                    return;
                }
            default:
                {
                    guard = new Object ();
                    extra = new i_2 (3, this);
                    // Both queues share one comparator and start with capacity 120, the same bound
                    // that trimCache enforces.
                    primary = new PriorityQueue<> (120, (i_2) extra);
                    base = new PriorityQueue<> (120, (i_2) extra);
                    secondary = new ArrayList<> ();
                    return;
                }
        }
    }

    public HttpClient (ki.a_2 components, h_2 typeParameterResolver, e_2 delegateForDefaultTypeQualifiers) {
        base = components;
        primary = typeParameterResolver;
        // guard and secondary hold the same object.
        guard = delegateForDefaultTypeQualifiers;
        secondary = delegateForDefaultTypeQualifiers;
        ae.u_2 resolver = new ae.u_2 ();
        resolver.i = this;
        resolver.D = typeParameterResolver;
        a7.b_2 holder = new a7.b_2 ();
        resolver.E = holder;
        resolver.F = new b1_2 (holder);
        extra = resolver;
    }

    /**
     * Synchronized lazy creation. After the first call, the context argument is ignored.
     */
    public static synchronized HttpClient getInstance (Context context) {
        if (instance == null) {
            instance = new HttpClient (context);
        }
        return instance;
    }

    /**
     * Multiple values are joined with commas, so two values "a" and "b" become "a,b". The status
     * line comes from getHeaderFields under a null key, which HashMap accepts.
     */
    public static HashMap headersOf (HttpURLConnection connection) {
        HashMap headers = new HashMap<> ();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields ().entrySet ()) {
            headers.put (entry.getKey (), Strings.join (",", entry.getValue ()));
        }
        return headers;
    }

    /**
     * Each connection stays in the pending list for its queue from opening until return or throw,
     * so abortPending can reach it.
     */
    public final ConnectionResponse execute (String address, String method, AbstractMap headers, byte[] body, boolean secondaryQueue, Long originalLength) throws IOException {
        HttpURLConnection connection = null;
        try {
            connection = openConnection (address);
            // Pending connections are tracked so that they can be aborted.
            synchronized (this) {
                ((List) (secondaryQueue ? secondary : primary)).add (connection);
            }
            connection.setRequestMethod (method);
            connection.setConnectTimeout (HttpConfig.getConnectTimeout ());
            connection.setReadTimeout (HttpConfig.getReadTimeout ());
            logHeaders (headers);
            // Header keys and values must be Strings, or the casts throw.
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet ()) {
                connection.setRequestProperty ((String) entry.getKey (), (String) entry.getValue ());
            }
            if (! HttpConfig.isCompressionAccepted ()) {
                // "identity" asks the server not to compress the response.
                connection.setRequestProperty ("Accept-Encoding", "identity");
            }
            if (HttpTrace.isEnabled ()) {
                Long bodyLength = null;
                if (body != null) {
                    bodyLength = (long) body.length;
                }
                String contentEncoding = (String) headers.get ("Content-Encoding");
                HttpTrace.record (HttpText.requestSummary (address, method, headers, bodyLength, originalLength, contentEncoding, secondaryQueue));
            }
            if (body != null) {
                // setDoOutput must come before getOutputStream. The body must be written before
                // getResponseCode, which completes the request.
                connection.setDoOutput (true);
                OutputStream outputStream = connection.getOutputStream ();
                outputStream.write (body);
                outputStream.flush ();
                outputStream.close ();
            }
            int responseCode = connection.getResponseCode ();
            String responseMessage = connection.getResponseMessage ();
            HashMap responseHeaders = headersOf (connection);
            if (HttpTrace.isEnabled ()) {
                HttpTrace.record (HttpText.responseSummary (address, method, responseCode, responseHeaders, null, null, null,
                        connection.getHeaderField ("Content-Encoding"), null));
            }
            // The connection is not disconnected here; the response keeps it so the body can still
            // be read.
            return new ConnectionResponse (responseHeaders, responseCode, responseMessage, connection);
        } catch (Throwable e) {
            // An interrupt during the request is reported as an I/O failure.
            if (e instanceof InterruptedException) {
                throw new IOException ("Request was interrupted");
            }
            // Precise rethrow lets this compile: e can only be an IOException or an unchecked
            // throwable.
            throw e;
        } finally {
            // This uses the same lock as abortPending, so removal waits until an abort in progress
            // has finished.
            synchronized (this) {
                ((List) (secondaryQueue ? secondary : primary)).remove (connection);
            }
        }
    }

    @Override
    public final synchronized void abortPrimaryRequests () {
        abortPending (false);
    }

    /**
     * The custom network is used only when both extra and guard are non-null. Otherwise the
     * default connection is opened and instrumented.
     */
    public final synchronized HttpURLConnection openConnection (String address) throws IOException {
        URL url = new URL (address);
        if ((CustomNetwork) extra != null && guard != null) {
            ((Logger2) base).log (2, "opening connection (custom network)");
            URLConnection connection = ((CustomNetwork) extra).openConnection (guard, url);
            // A connection that is not an HttpURLConnection is rejected with
            // IllegalArgumentException.
            if (! (connection instanceof HttpURLConnection)) {
                ((Logger2) base).log (5, "unrecognized connection object: " + connection);
                throw new IllegalArgumentException ("unrecognized connection object: " + connection);
            }
            return (HttpURLConnection) connection;
        }
        ((Logger2) base).log (2, "opening connection (default)");
        return (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument (url.openConnection ());
    }

    @Override
    public final synchronized void abortSecondaryRequests () {
        abortPending (true);
    }

    @Override
    public final HttpResponse get (String address, AbstractMap headers, boolean secondaryQueue) throws IOException {
        // Thread.interrupted clears the flag, so a pending interrupt fails exactly one request.
        if (Thread.interrupted ()) {
            throw new InterruptedRequestException ("had pending interrupt");
        }
        if (((Logger2) base).isLoggable (2)) {
            ((Logger2) base).logf (2, "[%s] get {%s}", address, HttpText.queueLabel (secondaryQueue));
        }
        return execute (address, "GET", headers, null, secondaryQueue, null);
    }

    @Override
    public final HttpResponse post (String address, AbstractMap headers, byte[] body, boolean secondaryQueue) throws IOException {
        if (Thread.interrupted ()) {
            throw new InterruptedRequestException ("had pending interrupt");
        }
        // Works on a copy, so adding Content-Encoding leaves the caller's map unchanged.
        HashMap requestHeaders = new HashMap<> (headers);
        byte[] payload;
        // Large bodies are gzipped when enabled.
        if (HttpConfig.isGzipEnabled () && body.length >= HttpConfig.getGzipThreshold ()) {
            payload = Gzip.compress (body);
            if (((Logger2) base).isLoggable (2)) {
                ((Logger2) base).logf (2, "[%s] post: %dB/%dB (gzip) {%s}", address, body.length, payload.length, HttpText.queueLabel (secondaryQueue));
            }
            requestHeaders.put ("Content-Encoding", "gzip");
        } else {
            if (((Logger2) base).isLoggable (2)) {
                ((Logger2) base).logf (2, "[%s] post: %dB {%s}", address, body.length, HttpText.queueLabel (secondaryQueue));
            }
            payload = body;
        }
        // The uncompressed length is passed as originalLength for the trace.
        return execute (address, "POST", requestHeaders, payload, secondaryQueue, (long) body.length);
    }

    /**
     * Unknown receivers are a no-op. Actions left with no receivers are removed, so sendBroadcast
     * finds no entry for them.
     */
    public final void unregisterReceiver (LocalReceiver receiver) {
        synchronized (guard) {
            IntentFilter filter = (IntentFilter) ((HashMap) extra).remove (receiver);
            if (filter != null) {
                for (int index = 0; index < filter.countActions (); index++) {
                    String action = filter.getAction (index);
                    List receivers = (List) ((ActionMap) secondary).get (action);
                    if (receivers != null) {
                        receivers.remove (receiver);
                        if (receivers.isEmpty ()) {
                            ((ActionMap) secondary).remove (action);
                        }
                    }
                }
                return;
            }
        }
    }

    public final void registerReceiver (LocalReceiver receiver, IntentFilter filter) {
        synchronized (guard) {
            // Synchronized is reentrant, so this call inside guard is allowed. It drops any
            // earlier registration first.
            unregisterReceiver (receiver);
            ((HashMap) extra).put (receiver, filter);
            // A filter that lists an action twice adds the receiver twice to that action's list.
            for (int index = 0; index < filter.countActions (); index++) {
                AbstractMap actions = (ActionMap) secondary;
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

    public final boolean sendBroadcast (Intent intent) {
        String action = intent.getAction ();
        // A null or empty action returns false without a lookup.
        if (action != null && ! action.isEmpty ()) {
            ArrayList receivers;
            synchronized (guard) {
                List registered = (List) ((ActionMap) secondary).get (intent.getAction ());
                if (registered == null || registered.isEmpty ()) {
                    return false;
                }
                // The snapshot is taken under the lock, so registering or unregistering after this
                // does not change this delivery.
                receivers = new ArrayList<> (registered);
            }
            ((Handler) primary).post (new DispatchTask (this, receivers, intent, 0));
            return true;
        }
        return false;
    }

    /**
     * Holds this lock while joining the abort thread, so execute calls cannot add or remove
     * connections until the abort ends.
     */
    public final synchronized void abortPending (boolean secondaryQueue) {
        List pending = (List) (secondaryQueue ? secondary : primary);
        if (((Logger2) base).isLoggable (2)) {
            ((Logger2) base).logf (2, "pending {%s} requests: %d", HttpText.queueLabel (secondaryQueue), pending.size ());
        }
        if (pending.isEmpty ()) {
            return;
        }
        ((Logger2) base).log (2, "aborting pending requests");
        // The abort thread gets the live list; the held lock keeps the list still while it runs.
        Thread thread = new AbortThread (pending);
        thread.start ();
        try {
            thread.join ();
        } catch (InterruptedException e) {
            ((Logger2) base).log (5, "abort thread interrupted: " + e.getMessage ());
        }
    }

    /**
     * Builder role. Missing names build up with leading spaces, so both missing gives "Missing
     * required properties: signal binaries". base, primary and guard may be null.
     */
    public final n0_2 buildSignalRecord () {
        String missing;
        if ((q1_2) secondary == null) {
            missing = " signal";
        } else {
            missing = "";
        }
        if ((List) extra == null) {
            missing = missing.concat (" binaries");
        }
        if (! missing.isEmpty ()) {
            throw new IllegalStateException ("Missing required properties:".concat (missing));
        }
        return new n0_2 ((List) base, (p1_2) primary, (h1_2) guard, (q1_2) secondary, (List) extra);
    }

    /**
     * Only base, guard and extra are required; primary and secondary may be null.
     */
    public final p0_2 buildFrameTrace () {
        String missing;
        if ((String) base == null) {
            missing = " type";
        } else {
            missing = "";
        }
        if ((List) guard == null) {
            missing = missing.concat (" frames");
        }
        if ((Integer) extra == null) {
            missing = ed.e_2.j (missing, " overflowCount");
        }
        if (! missing.isEmpty ()) {
            throw new IllegalStateException ("Missing required properties:".concat (missing));
        }
        return new p0_2 ((String) base, (String) primary, (List) guard, (p1_2) secondary, (Integer) extra);
    }

    /**
     * guard is passed through without a check and may be null.
     */
    public final t0_2 buildFrame () {
        String missing;
        if ((Long) base == null) {
            missing = " pc";
        } else {
            missing = "";
        }
        if ((String) primary == null) {
            missing = missing.concat (" symbol");
        }
        if ((Long) secondary == null) {
            missing = ed.e_2.j (missing, " offset");
        }
        if ((Integer) extra == null) {
            missing = ed.e_2.j (missing, " importance");
        }
        if (! missing.isEmpty ()) {
            throw new IllegalStateException ("Missing required properties:".concat (missing));
        }
        return new t0_2 ((Long) base, (String) primary, (String) guard, (Long) secondary, (Integer) extra);
    }

    /**
     * Nothing is checked; any slot may be null.
     */
    public final s9.g_2 buildSettings () {
        return new s9.g_2 ((Account) base, (o0.g_2) primary, (String) guard, (String) secondary, (ja.a_2) extra);
    }

    @Override
    public final Object r (dd.g_2 descriptor, Object first, Object second) {
        // Adds an entry only when base has nothing for the descriptor. Always returns null.
        if (((gd.e_2) base).k (descriptor) == null) {
            ((List) primary).add (new gd.f_2 (((dd.g_2) guard).f (descriptor), ((kd.r_2) secondary).V (descriptor)));
        }
        return null;
    }

    public final void createEagerInstances () throws o9.n_2 {
        ((jl.a_2) extra).a ("Create eager instances ...");
        long start = System.nanoTime () - zj.d_2.a;
        q0_2 registry = (q0_2) primary;
        // Factories are copied out before the map is cleared, so a second call creates nothing
        // again.
        il.d_2[] factories = (il.d_2[]) ((Map) registry.F).values ().toArray (new il.d_2[0]);
        Iterable eager = u3.f_2.b (Arrays.copyOf (factories, factories.length));
        ((Map) registry.F).clear ();
        HttpClient owner = (HttpClient) registry.D;
        tc.b_2 context = new tc.b_2 ((jl.a_2) owner.extra, ((nl.a_2) owner.base).b, kh.x_2.a.b (il.c_2.class), null, null);
        for (il.d_2 factory : (Iterable<il.d_2>) eager) {
            factory.b (context);
        }
        long elapsed = zj.e_2.a (start);
        jl.a_2 logger = (jl.a_2) extra;
        // The elapsed time in microseconds is divided by 1000.0, so 2500 µs logs as 2.5 ms.
        logger.a ("Created eager instances in " + zj.a_2.d (elapsed, zj.c_2.MICROSECONDS) / 1000.0 + " ms");
    }

    public final b0_2 getStorage () {
        return ((ki.a_2) base).o;
    }

    public final v_2 getBaseComponent () {
        return ((ki.a_2) base).a;
    }

    /**
     * Modules and everything they include are flattened depth first. The set skips modules already
     * seen, so include cycles end.
     */
    public final void loadModules (List modules, boolean allowOverride, boolean createEager) {
        try {
            // Collect the modules and everything they include, depth first.
            LinkedHashSet flattened = new LinkedHashSet<> ();
            yg.b0_2 source = new yg.b0_2 (modules);
            yg.h_2 stack = new yg.h_2 (0);
            Object[] elements = kh.i_2.y (source, new Object[0]);
            stack.D = elements;
            stack.E = elements.length;
            if (elements.length == 0) {
                stack.D = yg.h_2.F;
            }
            while (! stack.isEmpty ()) {
                kl.a_2 module = (kl.a_2) stack.removeLast ();
                // A module can be pushed twice before it is visited; the second pop is skipped.
                if (! flattened.add (module)) {
                    continue;
                }
                for (kl.a_2 included : (ArrayList<kl.a_2>) module.f) {
                    if (! flattened.contains (included)) {
                        stack.addLast (included);
                    }
                }
            }
            q0_2 registry = (q0_2) primary;
            for (kl.a_2 module : (LinkedHashSet<kl.a_2>) flattened) {
                // A key that already exists throws unless allowOverride is set; then a warning is
                // logged and the later module's value wins.
                for (Map.Entry entry : (Set<Map.Entry>) module.d.entrySet ()) {
                    String key = (String) entry.getKey ();
                    il.b_2 value = (il.b_2) entry.getValue ();
                    il.b_2 existing = (il.b_2) ((Map) registry.E).get (key);
                    fl.b_2 definition = value.a;
                    if (existing != null) {
                        if (! allowOverride) {
                            String message = "Already existing definition for " + definition + " at " + key;
                            throw new o9.n_2 (message, 3);
                        }
                        jl.a_2 logger = (jl.a_2) ((HttpClient) registry.D).extra;
                        String message = "(+) override index '" + key + "' -> '" + definition + "'";
                        logger.b (jl.b_2.WARNING, message);
                    }
                    ((jl.a_2) ((HttpClient) registry.D).extra).a ("(+) index '" + key + "' -> '" + definition + "'");
                    ((Map) registry.E).put (key, value);
                }
                Iterator iterator = module.c.iterator ();
                while (iterator.hasNext ()) {
                    il.b_2 factory = (il.d_2) iterator.next ();
                    ((Map) registry.F).put (factory.a.hashCode (), factory);
                }
            }
            nl.a_2 scopes = (nl.a_2) base;
            Iterator iterator = flattened.iterator ();
            while (iterator.hasNext ()) {
                LinkedHashSet scopeNames = ((kl.a_2) iterator.next ()).e;
                scopes.a.addAll (scopeNames);
            }
            if (createEager) {
                createEagerInstances ();
            }
        } catch (Throwable undeclared) {
            // Any throwable is rethrown unchanged, including checked ones from
            // createEagerInstances.
            throw sneakyThrow (undeclared);
        }
    }

    public final void trimCache () {
        synchronized (guard) {
            // Keeps the combined size below 120 by removing from base first and from primary only
            // once base is empty. With 100 in primary and 25 in base, six base items are removed.
            // Each removed item's b is recycled, in comparator order.
            while (((PriorityQueue) primary).size () + ((PriorityQueue) base).size () >= 120 && ! ((PriorityQueue) base).isEmpty ()) {
                ((v8.a_2) ((PriorityQueue) base).poll ()).b.recycle ();
            }
            while (((PriorityQueue) primary).size () + ((PriorityQueue) base).size () >= 120 && ! ((PriorityQueue) primary).isEmpty ()) {
                ((v8.a_2) ((PriorityQueue) primary).poll ()).b.recycle ();
            }
        }
    }

    /**
     * Leaves every slot null.
     */
    public HttpClient () {}

    // Rethrows any throwable without declaring it.
    @SuppressWarnings ("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T {
        throw (T) thrown;
    }
}
