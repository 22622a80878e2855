package app.dispatch2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.collection.SafeIterator;
import app.components.DeferredProvider;
import app.components.ProviderSet;
import app.concurrent.AsyncResult;
import app.constraints.ConstraintListener;
import work.constraints.ConstraintTrackingTags;
import app.core.BaseComponentOwner;
import app.db.InvalidationClient;
import app.db.InvalidationService;
import app.db.ObserverWrapper;
import app.db.TableObserver;
import app.db.TableTracker;
import app.flow2.DefaultEffectsController;
import app.flow2.EffectOperation;
import app.flow2.EffectsController;
import app.future.CancellationState;
import app.future.SettableResult;
import app.handlers.HandlerFactory;
import app.inject.ProviderHandler;
import app.inject.ValueProvider;
import app.result.RetryResult;
import app.runner.WorkStarter;
import app.threads.ThreadConfig;
import app.timing.TimeLimiter;
import app.trackers.StateTracker;
import app.ui2.ContextTask;
import app.ui2.TaskQueue;
import app.work.WorkLauncher;
import app.work.WorkRunner;
import app.scheduling.WorkSpecHolder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kinds of DispatchRunnable that were the libraries' own lambdas (activity, Room, WorkManager,
 * fragment, profile installer, Firebase components, the thread factory), which R8 merged into that
 * group. They read private or internal members of those libraries and cannot compile against the
 * served ones; nothing of the app starts them. Kept here as they stood; DispatchRunnable's cases for
 * them do nothing.
 */
final class DispatchRunnableLibraryKinds {
    public final int kind;
    public final Object receiver;
    public final Object payload;

    DispatchRunnableLibraryKinds(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    final void runKind0() {
                BaseComponentOwner owner = (DispatchOwner) this.receiver;
                Dispatcher dispatcher = (Dispatcher) this.payload;
                // The checkNotNull calls throw NullPointerException naming the captured value.
                // They run before any side effect, so a null input changes nothing.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
                int index = DispatchOwner.DEFAULT_FLAG;
                ApFilter filter = new ApFilter(dispatcher, 0, owner);
                owner.lifecycle.addObserver(filter);
                return;

    }

    final void runKind1() {
                TaskQueue queue = (TaskQueue) this.receiver;
                Runnable runnable = (Runnable) this.payload;
                queue.getClass();
                // scheduleNext runs in finally, so a task that throws still lets the queue move
                // on. The exception still propagates to the caller.
                try {
                    runnable.run();
                    return;
                } finally {
                    queue.scheduleNext();
                }

    }

    final void runKind3() {
                EffectsController flowOwner = (DefaultEffectsController) this.receiver;
                EffectOperation operation = (EffectOperation) this.payload;
                Intrinsics.checkNotNullParameter(flowOwner, "this$0");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                flowOwner.applyOperation(operation);
                return;

    }

    final void runKind7() {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.receiver;
                Context context = (Context) this.payload;
                initializer.getClass();
                Handler handler = HandlerFactory.createAsync(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay is 5000 to
                // 5999 ms. For example, 437 gives 5437 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ContextTask(context, 1), nextInt + 5000);
                return;

    }

    final void runKind8() {
                InvalidationClient client = (InvalidationClient) this.receiver;
                String[] tables = (String[]) this.payload;
                int defaultFlag = InvalidationService.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(client, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                TableTracker tracker = client.tracker;
                // The tracker gets its own copy, so later writes to the caller's array cannot
                // change what it sees.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(tablesCopy, "tables");
                // The walk holds the observer map's monitor, so code that also locks the map
                // cannot add or remove entries mid-iteration. getClass on each key throws if a key
                // is null. The branch returns once the iterator is exhausted.
                synchronized (tracker.observerMap) {
                    Iterator iterator = tracker.observerMap.iterator();
                    while (true) {
                        SafeIterator entries = (SafeIterator) iterator;
                        if (!entries.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) entries.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        TableObserver key = (TableObserver) entry.getKey();
                        ObserverWrapper value = (ObserverWrapper) entry.getValue();
                        key.getClass();
                    }
                }

    }

    final void runKind10() {
                WorkRunner worker = (WorkRunner) this.receiver;
                Future future = (AsyncResult) this.payload;
                // If the worker's result future holds a CancellationState, the inner future is
                // cancelled with interruption. Otherwise this branch does nothing.
                if (worker.resultFuture.value instanceof CancellationState) {
                    future.cancel(true);
                    return;
                }
                return;

    }

    final void runKind11() {
                TimeLimiter scheduler = (TimeLimiter) this.receiver;
                WorkSpecHolder token = (WorkSpecHolder) this.payload;
                Intrinsics.checkNotNullParameter(scheduler, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                ((WorkLauncher) scheduler.launcher).stopWork(token, 3);
                return;

    }

    final void runKind13() {
                WorkStarter starter = (WorkStarter) this.receiver;
                SettableResult pendingResult = (SettableResult) this.payload;
                // The work starts only when the starter's future does not hold a
                // CancellationState. Otherwise pendingResult is cancelled, so it is always either
                // linked to the started work or cancelled.
                if (!(starter.future.value instanceof CancellationState)) {
                    pendingResult.setFuture(starter.worker.startWork());
                    return;
                } else {
                    pendingResult.cancel(true);
                    return;
                }

    }

    final void runKind14() {
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) this.receiver;
                AsyncResult innerFuture = (AsyncResult) this.payload;
                Intrinsics.checkNotNullParameter(trackingWorker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                synchronized (trackingWorker.H) {
                    if (trackingWorker.I) {
                        SettableResult workResult = trackingWorker.J;
                        Intrinsics.checkNotNullExpressionValue(workResult, "future");
                        String tag = ConstraintTrackingTags.TAG;
                        workResult.set(new RetryResult());
                        return;
                    } else {
                        trackingWorker.J.setFuture(innerFuture);
                        return;
                    }
                }

    }

    final void runKind26() {
                DeferredProvider optionalProvider = (DeferredProvider) this.receiver;
                ValueProvider provider = (ValueProvider) this.payload;
                // Identity comparison with the EMPTY sentinel allows provide() to succeed only
                // once. A second call throws IllegalStateException.
                if (optionalProvider.delegate == DeferredProvider.EMPTY) {
                    ProviderHandler previous;
                    // Taking the handler and installing the provider happen together under the
                    // provider's lock. The handler is invoked after the lock is released.
                    synchronized (optionalProvider) {
                        previous = optionalProvider.handler;
                        optionalProvider.handler = null;
                        optionalProvider.delegate = provider;
                    }
                    previous.handle(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");

    }

    final void runKind27() {
                ProviderSet providerSet = (ProviderSet) this.receiver;
                ValueProvider pendingProvider = (ValueProvider) this.payload;
                synchronized (providerSet) {
                    // While values is null, providers are queued without being resolved. Once
                    // values is set, each provider is resolved with get() under the set's lock and
                    // its value is stored.
                    if (providerSet.values == null) {
                        providerSet.pendingProviders.add(pendingProvider);
                        return;
                    } else {
                        providerSet.values.add(pendingProvider.get());
                        return;
                    }
                }

    }

    final void runDefault() {
                ThreadConfig threadConfig = (ThreadConfig) this.receiver;
                Runnable task = (Runnable) this.payload;
                // Priority and the optional StrictMode policy are applied to the current thread
                // and never restored. They stay in effect for whatever runs on this thread later.
                android.os.Process.setThreadPriority(threadConfig.threadPriority);
                StrictMode.ThreadPolicy policy = threadConfig.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                task.run();
    }
}
