package app.metrics;

import androidx.datastore.preferences.protobuf.t1_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import perf.PerfController;
import text.StringUtils;
import clock.ClockSource;
import app.model.BaroSample;
import components.ComponentDef;
import components.ComponentFactory;
import components.Dependency;
import components.DependencyContainer;
import components.DependencyKey;
import components.NoopObject;
import buffers.BoundedBuffer;
import app.location.LocationFix;
import runtime.ComponentRuntime;
import events.Subscriber;
import app.request.ScanSnapshot;
import loader.ComponentLoader;
import app.collect.EventDispatcher;
import providers.Deferred;
import providers.Provider;
import app.async.MatrixParser;
import installations.InstallationIds;
import inject.ValueProvider;
import registration.RegistrationStatus;
import registration.TokenResult;
import settings.Settings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * The libraries' own code R8 merged into ComponentHolder: Firebase components' restricted
 * container (kind 5), Firebase Performance's controller provider (kind 10), Firebase
 * Installations' token result builder (kind 9) and Crashlytics' user metadata (kind 6). They read
 * package-private members of firebase-components, firebase-perf, firebase-installations and
 * crashlytics (not served) and cannot compile against them; nothing of the app starts them.
 * Kept here as they stood; this file is not built.
 */
public final class ComponentHolderLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class ComponentHolder implements DependencyContainer, ValueProvider {
    public int kind;
    public Object directDependencies;
    public Object providerDependencies;
    public Object deferredDependencies;
    public Object setDependencies;
    public Object setProviderDependencies;
    public Object components;
    public Object delegate;

    /**
     * Kind 9 slots mirror TokenResult; buildTokenResult reads the same slots back, so both
     * mappings must change together.
     */
    public ComponentHolder(TokenResult r) {
        kind = 9;
        directDependencies = r.token;
        setProviderDependencies = r.status;
        providerDependencies = r.fid;
        deferredDependencies = r.refreshToken;
        components = r.expiresInSecs;
        delegate = r.tokenCreationEpochInSecs;
        setDependencies = r.authVersion;
    }

    /**
     * Order matters: get() reads settings, provider, installation IDs, second provider, remote
     * config, clock and session manager from these slots in this order.
     */
    public ComponentHolder(ValueProvider v1, ValueProvider v2, ValueProvider v3,
                           ValueProvider v4, ValueProvider v5, ValueProvider v6,
                           ValueProvider v7) {
        kind = 10;
        directDependencies = v1;
        providerDependencies = v2;
        deferredDependencies = v3;
        setDependencies = v4;
        setProviderDependencies = v5;
        components = v6;
        delegate = v7;
    }

    /**
     * The cache starts empty with capacity 128; the markable reference starts null and unmarked.
     * The two parsers differ only in their flag.
     */
    public ComponentHolder(String appId, ComponentLoader runtime, EventDispatcher eventBus) {
        kind = 6;
        setDependencies = new MatrixParser(this, false);
        setProviderDependencies = new MatrixParser(this, true);
        BoundedBuffer cache = new BoundedBuffer();
        cache.items = new ArrayList();
        cache.capacity = 128;
        components = cache;
        delegate = new AtomicMarkableReference(null, false);
        directDependencies = appId;
        providerDependencies = new ComponentRuntime(runtime);
        deferredDependencies = eventBus;
    }

    /**
     * The int is ignored; this is the same as the TokenResult-only constructor.
     */
    public ComponentHolder(TokenResult r, int unused) {
        this(r);
    }

    @Override
    public final Object get(Class key) {
        // Only keys declared by the definition may be fetched; anything else fails before the
        // delegate is asked.
        if (!((Set) directDependencies).contains(DependencyKey.of(key))) {
            throw new t1_2(
                    String.format("Attempting to request an undeclared dependency %s.", key));
        }
        Object obj = ((DependencyContainer) delegate).get(key);
        // A Subscriber request gets a new NoopObject rather than the delegate's object.
        if (!key.equals(Subscriber.class)) {
            return obj;
        }
        Subscriber s = (Subscriber) obj;
        return new NoopObject();
    }

    @Override
    public final Object getValue(DependencyKey key) {
        if (!((Set) directDependencies).contains(key)) {
            throw new t1_2(
                    String.format("Attempting to request an undeclared dependency %s.", key));
        }
        return ((DependencyContainer) delegate).getValue(key);
    }

    @Override
    public final Set getSet(DependencyKey key) {
        if (!((Set) setDependencies).contains(key)) {
            throw new t1_2(String.format(
                    "Attempting to request an undeclared dependency Set<%s>.", key));
        }
        return ((DependencyContainer) delegate).getSet(key);
    }

    @Override
    public final Provider getSetProvider(DependencyKey key) {
        if (!((Set) setProviderDependencies).contains(key)) {
            throw new t1_2(String.format(
                    "Attempting to request an undeclared dependency Provider<Set<%s>>.", key));
        }
        return ((DependencyContainer) delegate).getSetProvider(key);
    }

    @Override
    public final Provider getProvider(DependencyKey key) {
        if (!((Set) providerDependencies).contains(key)) {
            throw new t1_2(String.format(
                    "Attempting to request an undeclared dependency Provider<%s>.", key));
        }
        return ((DependencyContainer) delegate).getProvider(key);
    }

    @Override
    public final Provider getProvider(Class key) {
        return getProvider(DependencyKey.of(key));
    }

    @Override
    public final Deferred getDeferred(DependencyKey key) {
        if (!((Set) deferredDependencies).contains(key)) {
            throw new t1_2(
                    String.format("Attempting to request an undeclared dependency Deferred<%s>.",
                            key));
        }
        return ((DependencyContainer) delegate).getDeferred(key);
    }

    @Override
    public final Object get() {
        // Each call builds a new PerfController from whatever each provider yields at that moment.
        Settings settings = (Settings) ((ValueProvider) directDependencies).get();
        Provider provider = (Provider) ((ValueProvider) providerDependencies).get();
        InstallationIds installationIds = (InstallationIds) ((ValueProvider) deferredDependencies).get();
        Provider secondProvider = (Provider) ((ValueProvider) setDependencies).get();
        RemoteConfigManager remoteConfigManager =
                (RemoteConfigManager) ((ValueProvider) setProviderDependencies).get();
        ClockSource clockSource = (ClockSource) ((ValueProvider) components).get();
        SessionManager sessionManager = (SessionManager) ((ValueProvider) delegate).get();
        return new PerfController(settings, provider, installationIds,
                secondProvider, remoteConfigManager, clockSource, sessionManager);
    }

    @Override
    public final Deferred getDeferred(Class key) {
        return getDeferred(DependencyKey.of(key));
    }

    /**
     * Only status, expiresInSecs and tokenCreationEpochInSecs are required. For example, with both
     * times missing the message is "Missing required properties: expiresInSecs
     * tokenCreationEpochInSecs".
     */
    public final TokenResult buildTokenResult() {
        String str = "";
        if (setProviderDependencies == null) {
            // Each name carries its own leading space, so the pieces join into a space-separated
            // list.
            str = " registrationStatus";
        }
        if (components == null) {
            str = str.concat(" expiresInSecs");
        }
        if (delegate == null) {
            str = StringUtils.concat(str, " tokenCreationEpochInSecs");
        }
        if (str.isEmpty()) {
            return new TokenResult((String) directDependencies,
                    (RegistrationStatus) setProviderDependencies,
                    (String) providerDependencies, (String) deferredDependencies,
                    (Long) components, (Long) delegate, (String) setDependencies);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Null is rejected here, so this setter can never clear a required property.
     */
    public final void setRegistrationStatus(RegistrationStatus registrationStatus) {
        if (registrationStatus != null) {
            this.setProviderDependencies = registrationStatus;
            return;
        }
        throw new NullPointerException("Null registrationStatus");
    }

    public ComponentHolder(ComponentDef definition, ComponentFactory factory) {
        kind = 5;
        Set<DependencyKey> dependencyValues = new HashSet();
        Set<DependencyKey> dependencyProviders = new HashSet();
        Set<DependencyKey> dependencyDeferred = new HashSet();
        Set<DependencyKey> dependencySetValues = new HashSet();
        Set<DependencyKey> dependencySetProviders = new HashSet();
        Set<Dependency> deps = definition.dependencies;
        // Type 0 is a direct value, 2 is deferred and any other type is a provider. isSet splits
        // direct values and providers into set variants, but never deferred ones.
        for (Dependency dependency : deps) {
            boolean isDirect = dependency.type == 0;
            DependencyKey key = dependency.key;
            if (isDirect) {
                if (dependency.isSet()) {
                    dependencySetValues.add(key);
                } else {
                    dependencyValues.add(key);
                }
            } else if (dependency.type == 2) {
                dependencyDeferred.add(key);
            } else if (dependency.isSet()) {
                dependencySetProviders.add(key);
            } else {
                dependencyProviders.add(key);
            }
        }
        Set<Class> publishedEvents = definition.publishedEvents;
        if (!publishedEvents.isEmpty()) {
            // Publishing events implies a Subscriber dependency, so get(Subscriber.class) passes
            // the declared-key check.
            dependencyValues.add(DependencyKey.of(Subscriber.class));
        }
        // Declared sets are read-only views. publishedEvents is stored as given, and the factory
        // becomes the delegate every lookup forwards to.
        directDependencies = Collections.unmodifiableSet(dependencyValues);
        providerDependencies = Collections.unmodifiableSet(dependencyProviders);
        deferredDependencies = Collections.unmodifiableSet(dependencyDeferred);
        setDependencies = Collections.unmodifiableSet(dependencySetValues);
        setProviderDependencies = Collections.unmodifiableSet(dependencySetProviders);
        components = publishedEvents;
        delegate = factory;
    }
    }
}
