/*
 * Finds Initializer classes named in a metadata Bundle and runs each one once, with its
 * dependencies first. A single process-wide instance holds the results. discoverInitializers fills
 * pendingClasses from the bundle and then calls initializeComponent on each class.
 * initializeComponent works depth-first through dependencies(), caches every create result in
 * initialized, and uses a per-walk set of classes in progress to reject cycles. All creation
 * happens under the shared lock, so concurrent callers see each component created once.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import androidx.startup.Initializer;

import br.com.fenvedor.magictool.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Guards both singleton creation and component creation. Java monitors are reentrant, so the
     * recursive initializeComponent calls made while holding it do not deadlock.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully built instance.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    /**
     * Classes found in the bundle whose names mark them as initializers; they are only added to,
     * never removed.
     */
    public final HashSet pendingClasses;
    /**
     * Maps each initialized class to its create result. A class present here is never created
     * again.
     */
    public final HashMap initialized;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.pendingClasses = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the context is used only by the call that builds the instance,
        // and later calls get the same object whatever context they pass.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle missing) {
        // The bundle values are compared against this resource string. Only keys whose value
        // equals it are treated as class names.
        String startupValue = this.appContext.getString(R.string.androidx_startup);
        // A null bundle means nothing is discovered or initialized.
        if (missing != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator<String> keys = missing.keySet().iterator();
                // Metadata entries whose value is the startup marker name initializer classes
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString returns null for a non-string value, and equals is false for null,
                    // so such keys are skipped.
                    if (startupValue.equals(missing.getString(key, null))) {
                        // A key that names no loadable class throws ClassNotFoundException, which
                        // is rethrown as StartupException.
                        Class<?> componentClass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(componentClass)) {
                            this.pendingClasses.add(componentClass);
                        }
                    }
                }
                // Every pending class is initialized with one shared in-progress set, so a cycle
                // across them is caught.
                for (Class componentClass : (HashSet<Class>) this.pendingClasses) {
                    this.initializeComponent(componentClass, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final Object initializeComponent(Class componentClass, HashSet hashSet) {
        boolean traceEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(componentClass.getSimpleName());
            }
            // Example: A depends on B and B depends on A. Initializing A puts A in the set,
            // recursion into B puts B in it, and B's dependency A is found here, which throws.
            if (hashSet.contains(componentClass)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", componentClass.getName()));
            }
            Object result;
            // The check, the creation and the store all happen under the lock, so two threads
            // cannot both create the same class.
            synchronized (lock) {
            if (!this.initialized.containsKey(componentClass)) {
                // Marks the class as in progress before its dependencies are walked, so the check
                // above can see a path back to it.
                hashSet.add(componentClass);
                try {
                    // Needs a no-argument constructor. Any failure here, in dependencies, or in
                    // create, including a nested cycle error, is wrapped in StartupException by
                    // the catch below.
                    Initializer componentInitializer = (Initializer) componentClass.getDeclaredConstructor().newInstance();
                    List list = componentInitializer.dependencies();
                    if (!list.isEmpty()) {
                        for (Class dependency : (List<Class>) list) {
                            // Dependencies already in initialized are skipped, so shared
                            // dependencies run once.
                            if (!this.initialized.containsKey(dependency)) {
                                this.initializeComponent(dependency, hashSet);
                            }
                        }
                    }
                    // create runs only after all dependencies are done.
                    result = componentInitializer.create(this.appContext);
                    // The class leaves the in-progress set once it is created. A later request for
                    // it, from another branch, is then answered from the cache rather than seen as
                    // a cycle.
                    hashSet.remove(componentClass);
                    this.initialized.put(componentClass, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                // A class already initialized returns its stored result without being instantiated
                // again.
                result = this.initialized.get(componentClass);
            }
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }

}
