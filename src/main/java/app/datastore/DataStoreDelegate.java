package app.datastore;

import android.content.Context;

import app.concurrency.CoroutineScope;
import app.dispatch.CorruptionHandler;
import app.dispatch.MigrationInitializer;
import app.dispatch.SingleProcessStore;

import app.main.ViewModelFactory;

import handlers.ReplaceFileHandler;

import intrinsics.Intrinsics;

import java.util.List;

import kotlin.jvm.functions.Function1;

import preferences.FileSupplier;
import preferences.PreferencesStore;

import reflect.KProperty;

import app.collect.ListUtils;

/**
 * Property delegate that creates one preferences store per delegate on first access and returns
 * the same store afterwards.
 */
public final class DataStoreDelegate {
    public final String name;
    public final ReplaceFileHandler corruptionHandler;
    public final Function1 produceMigrations;
    public final CoroutineScope scope;
    public final Object lock;
    /**
     * Volatile, so a store published inside the lock is fully visible to readers that skip the
     * lock.
     */
    public volatile PreferencesStore instance;

    public DataStoreDelegate(String name, ReplaceFileHandler corruptionHandler, Function1 produceMigrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    public final Object getValue(Object thisRef, KProperty property) {
        Context context = (Context) thisRef;
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        PreferencesStore instance = this.instance;
        if (instance == null) {
            // Double-checked creation of the store, shared by all callers.
            synchronized (this.lock) {
                // Checked again under the lock so that threads racing past the first check do not
                // build a second store.
                if (this.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    CorruptionHandler configuredHandler = this.corruptionHandler;
                    Function1 function1 = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // Migrations are produced once, from the application context, only when the
                    // store is first created.
                    List migrations = (List) function1.invoke(applicationContext);
                    CoroutineScope scope = this.scope;
                    SwitchFunction fileProducer = new SwitchFunction(applicationContext, 0, this);
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    Intrinsics.checkNotNullParameter(scope, "scope");
                    FileSupplier serializer = new FileSupplier(0, fileProducer);
                    CorruptionHandler handler = configuredHandler;
                    // Without a configured handler, a default corruption handler is used.
                    if (configuredHandler == null) {
                        handler = new ViewModelFactory();
                    }
                    List list = ListUtils.listOf(new MigrationInitializer(migrations, null));
                    SingleProcessStore store = new SingleProcessStore(serializer, list, handler, scope);
                    this.instance = new PreferencesStore(store);
                }
                // Read back inside the lock so that every caller returns the single published
                // store.
                instance = this.instance;
                Intrinsics.checkNotNull(instance);
            }
        }
        return instance;
    }
}
