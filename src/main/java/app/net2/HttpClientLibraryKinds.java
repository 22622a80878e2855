package app.net2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import android.accounts.Account;

import ki.h_2;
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

// The library's own roles that R8 merged into HttpClient, kept here as they stood: Koin's application (the
// container of kind 12, createEagerInstances, loadModules), kotlin-reflect's Java resolution context (the
// three-argument constructor), Crashlytics' report builders (buildSignalRecord, buildFrameTrace, buildFrame),
// Play services' client settings builder (kind 5, buildSettings), a serialization descriptor visitor (r) and
// the PDF viewer's bitmap cache (the default kind, trimCache). They read internal or obfuscated members of
// those libraries (Crashlytics is not served) and cannot compile against them; the app starts Koin through
// org.koin.core itself (app/dispatch/ResultDispatcher kind 5), and nothing of the app starts the others.
// Not built (listed in build-excludes.txt).
final class HttpClientLibraryKinds {
    public Object guard;
    public Object extra;
    public Object primary;
    public Object base;
    public Object secondary;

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


    // Rethrows any throwable without declaring it.
    @SuppressWarnings ("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T {
        throw (T) thrown;
    }
}
