/*
 * Lazily builds one preferences data store per delegate on the first property read and returns
 * that same store on every later read. getValue takes the Context receiver, switches to its
 * application context, asks produceMigrations for the migration list, then wires a
 * SingleProcessDataStore from a kind-0 SwitchFunction file producer, the preferences serializer, a
 * migration initializer, the corruption handler and the scope. The store is published under lock
 * so concurrent first reads create only one.
 */
package app.datastore;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.SingleProcessDataStore;

import androidx.datastore.core.handlers.NoOpCorruptionHandler;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.datastore.preferences.core.PreferencesSerializer;
import androidx.datastore.preferences.core.PreferenceDataStore;

import kotlin.reflect.KProperty;

import kotlin.collections.CollectionsKt;

public final class DataStoreDelegate {
    public final String name;
    /**
     * May be null; getValue then substitutes a NoOpCorruptionHandler.
     */
    public final ReplaceFileCorruptionHandler corruptionHandler;
    /**
     * Invoked once, with the application context, when the store is first built; its result must
     * be a non-null List of migrations.
     */
    public final Function1 produceMigrations;
    public final CoroutineScope scope;
    public final Object lock;
    /**
     * Volatile so a store assigned inside the lock is seen by threads taking the unsynchronized
     * fast path in getValue.
     */
    public volatile PreferenceDataStore instance;

    public DataStoreDelegate(String name, ReplaceFileCorruptionHandler corruptionHandler, Function1 produceMigrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    /**
     * thisRef must be a Context or the cast throws; property is only null-checked and does not
     * affect which store is returned.
     */
    public final Object getValue(Object thisRef, KProperty property) {
        Context context = (Context) thisRef;
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Fast path: once created, the store is returned without taking the lock.
        PreferenceDataStore instance = this.instance;
        if (instance == null) {
            // Double-checked creation of the store, shared by all callers.
            synchronized (this.lock) {
                // Checked again inside the lock because another thread may have built the store
                // while this one waited.
                if (this.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    CorruptionHandler configuredHandler = this.corruptionHandler;
                    Function1 function1 = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List migrations = (List) function1.invoke(applicationContext);
                    CoroutineScope scope = this.scope;
                    // Kind 0 of SwitchFunction resolves the store file from this context and this
                    // delegate's name when the store asks for it.
                    SwitchFunction fileProducer = new SwitchFunction(applicationContext, 0, this);
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    Intrinsics.checkNotNullParameter(scope, "scope");
                    PreferencesSerializer serializer = PreferencesSerializer.INSTANCE;
                    CorruptionHandler handler = configuredHandler;
                    if (configuredHandler == null) {
                        handler = new NoOpCorruptionHandler();
                    }
                    // All migrations are wrapped into a single initializer entry for the store.
                    List list = CollectionsKt.listOf(DataMigrationInitializer.Companion.getInitializer(migrations));
                    SingleProcessDataStore store = new SingleProcessDataStore(fileProducer, serializer, list, handler, scope);
                    this.instance = new PreferenceDataStore(store);
                }
                // Re-read after the lock so a thread that waited while another built the store
                // returns that thread's instance.
                instance = this.instance;
                Intrinsics.checkNotNull(instance);
            }
        }
        return instance;
    }
}
