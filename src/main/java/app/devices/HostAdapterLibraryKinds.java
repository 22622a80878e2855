package app.devices;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.callback.AdapterUpdateCallback;
import app.config.DifferConfig;
import app.diff.ConfigDiffCallback;
import app.recycler.AdapterListListener;
import app.recycler.DiffRunnable;
import app.recycler.ExecutorProvider;
import app.recycler.RemoteRequester;
import app.recycler.UpdateCallback;

/**
 * recyclerview's AsyncListDiffer (with its config builder, list listener and diff runnable) as R8
 * inlined it into HostAdapter's kind 0: the construction of the differ and its submitList. They read
 * private members of AsyncListDiffer and AsyncDifferConfig (the main-thread executor, the shared
 * diff pool, the generation counter) and cannot compile against recyclerview; HostAdapter's kind 0
 * uses the served AsyncListDiffer instead. Kept here as they stood; this file is not built.
 */
public final class HostAdapterLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class HostAdapter {
    public Object listener;
    public Object source;

    /** Kind 0's differ, as the no-argument constructor built it. */
    void buildDiffer() {
        ConfigDiffCallback diffCallback = new ConfigDiffCallback();
        listener = new AdapterListListener(this);
        Object mainExecutor = RemoteRequester.mainThreadExecutor;
        AdapterUpdateCallback updateCallback = new AdapterUpdateCallback(1, this);
        ExecutorProvider executorProvider = new ExecutorProvider();
        // Only a provider without its own executor falls back to the shared pool. The pool is
        // created once, under the lock, so every kind 0 adapter shares the same two threads.
        if (executorProvider.executor == null) {
            synchronized (ExecutorProvider.LOCK) {
                if (ExecutorProvider.sharedExecutor == null) {
                    ExecutorProvider.sharedExecutor = Executors.newFixedThreadPool(2);
                }
            }
            executorProvider.executor = ExecutorProvider.sharedExecutor;
        }
        Executor executor = executorProvider.executor;
        DifferConfig config = new DifferConfig(null, executor, diffCallback, 12);
        // Registering the listener lets list changes from the requester reach this adapter.
        source = new RemoteRequester(updateCallback, config);
        ((RemoteRequester) source).listeners.add(listener);
    }

    /** Kind 0's submitList. */
    void submit(List list) {
        UpdateCallback updateCallback;
        RemoteRequester remoteRequester = (RemoteRequester) this.source;
        int i2 = remoteRequester.generation + 1;
        remoteRequester.generation = i2;
        List list2 = remoteRequester.list;
        // Passing the same list instance again does nothing beyond the generation bump. The caller
        // must pass a new list to trigger a diff.
        if (list != list2) {
            updateCallback = remoteRequester.updater;
            // Null clears everything. The old size is read before list is dropped, so onRemoved(0,
            // size) covers every row that was shown.
            if (list == null) {
                int size = list2.size();
                remoteRequester.list = null;
                remoteRequester.snapshot = Collections.emptyList();
                updateCallback.onRemoved(0, size);
                remoteRequester.dispatch(null);
                return;
            }
            // With no previous list, there is nothing to diff. Every new item is reported as
            // inserted in one call.
            if (list2 == null) {
                remoteRequester.list = list;
                // unmodifiableList is a read-only view, not a copy. Changing the caller's list
                // afterwards changes what the adapter shows without any notification.
                remoteRequester.snapshot = Collections.unmodifiableList(list);
                updateCallback.onInserted(0, list.size());
                remoteRequester.dispatch(null);
                return;
            }
            ((Executor) remoteRequester.config.executor).execute(new DiffRunnable(remoteRequester, list2, list, i2));
        }
    }
    }
}
