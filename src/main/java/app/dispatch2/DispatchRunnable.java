package app.dispatch2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.cert.CertConfigActivity;
import br.com.fenvedor.magictool.features.gpon.EmpGponActivity;
import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;

import app.alert.EmpGponStepAction;
import app.cert.flow.CertClickListener;
import app.cisco.terminal.CiscoScriptRunner;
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
import app.equality.AppUtils;
import app.flow2.DefaultEffectsController;
import app.flow2.EffectOperation;
import app.flow2.EffectsController;
import app.fragment.FragmentException;
import app.fragment.FragmentPolicies;
import app.fragment.FragmentRegistry;
import app.future.CancellationState;
import app.future.SettableResult;
import app.handlers.HandlerFactory;
import app.inject.ProviderHandler;
import app.inject.ValueProvider;
import app.loading.AnimatedAlertDialog;
import app.net2.ResultStatus;
import app.provisioning.TerminalScriptRunner;
import app.request.ViewUtils;
import app.result.RetryResult;
import app.runner.WorkStarter;
import app.terminal.TerminalDataRunner;
import app.threads.ThreadConfig;
import app.timing.TimeLimiter;
import app.trackers.StateTracker;
import app.ui.binding.DialogBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.OrderBinding;
import app.ui2.ContextTask;
import app.ui2.TaskQueue;
import app.vivo2.state.AppConfig;
import app.vivo2.state.OrderIntentFactory;
import app.work.WorkLauncher;
import app.work.WorkRunner;
import app.scheduling.WorkSpecHolder;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of many small tasks. kind selects the branch, and receiver and payload are cast to the
 * types that branch expects. A mismatched pair fails with ClassCastException only when run()
 * executes, not when the object is built.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object payload;

    /**
     * Argument order differs from field order: receiver comes first, then kind, then payload.
     */
    public DispatchRunnable(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each branch returns or throws, so none falls into the next case. Kinds 4, 5, 17 and any
        // unlisted value reach the default branch, which needs a ThreadConfig receiver and a
        // Runnable payload.
        switch (this.kind) {
            case 0:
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

            case 1:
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

            case 2:
                ((AppUtils) this.receiver).applyTypeface((Typeface) this.payload);
                return;

            case 3:
                EffectsController flowOwner = (DefaultEffectsController) this.receiver;
                EffectOperation operation = (EffectOperation) this.payload;
                Intrinsics.checkNotNullParameter(flowOwner, "this$0");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                flowOwner.applyOperation(operation);
                return;

            case 6:
                String fragmentName = (String) this.receiver;
                FragmentException violation = (FragmentException) this.payload;
                FragmentRegistry registry = FragmentPolicies.defaultPolicy;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // The violation and fragment name are logged before the rethrow, so they reach the
                // log even though this branch always ends by throwing.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;

            case 7:
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.receiver;
                Context context = (Context) this.payload;
                initializer.getClass();
                Handler handler = HandlerFactory.createAsync(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay is 5000 to
                // 5999 ms. For example, 437 gives 5437 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ContextTask(context, 1), nextInt + 5000);
                return;

            case 8:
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

            case 9:
                Runnable command = (Runnable) this.receiver;
                TaskQueue taskQueue = (TaskQueue) this.payload;
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(taskQueue, "this$0");
                // Same pattern as kind 1 with the roles swapped: the command is the receiver and
                // the queue is the payload. scheduleNext still runs if the command throws.
                try {
                    command.run();
                    return;
                } finally {
                    taskQueue.scheduleNext();
                }

            case 10:
                WorkRunner worker = (WorkRunner) this.receiver;
                Future future = (AsyncResult) this.payload;
                // If the worker's result future holds a CancellationState, the inner future is
                // cancelled with interruption. Otherwise this branch does nothing.
                if (worker.resultFuture.value instanceof CancellationState) {
                    future.cancel(true);
                    return;
                }
                return;

            case 11:
                TimeLimiter scheduler = (TimeLimiter) this.receiver;
                WorkSpecHolder token = (WorkSpecHolder) this.payload;
                Intrinsics.checkNotNullParameter(scheduler, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                ((WorkLauncher) scheduler.launcher).stopWork(token, 3);
                return;

            case 12:
                List list = (List) this.receiver;
                StateTracker stateTracker = (StateTracker) this.payload;
                Intrinsics.checkNotNullParameter(list, "$listenersList");
                Intrinsics.checkNotNullParameter(stateTracker, "this$0");
                // currentState is read on every iteration. A listener that changes it therefore
                // affects what later listeners receive. The list is iterated exactly as passed in.
                for (ConstraintListener listener : (List<ConstraintListener>) list) {
                    listener.onConstraintChanged(stateTracker.currentState);
                }
                return;

            case 13:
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

            case 14:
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

            case 15:
                CertConfigActivity activity = (CertConfigActivity) this.receiver;
                ResultStatus status = (ResultStatus) this.payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int initialValue = CertConfigActivity.initialValue;
                // Only ERROR selects the error text and animation. Every other status, including
                // null, takes the success branch.
                if (status == ResultStatus.ERROR) {
                    OrderBinding binding = activity.binding;
                    // Reading binding before it is assigned throws
                    // UninitializedPropertyAccessException. Every access repeats this check, and
                    // the throw null after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatTextView) ((DialogBinding) binding.resultLayout).headerView)
                            .setText("Certificação finalizada, porém com erros.");
                    OrderBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) ((DialogBinding) binding1.resultLayout).footerView)
                            .setAnimation(R.raw.error_anim);
                } else {
                    OrderBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatTextView) ((DialogBinding) binding.resultLayout).headerView)
                            .setText("Certificação finalizada com sucesso!");
                    OrderBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) ((DialogBinding) binding1.resultLayout).footerView)
                            .setAnimation(R.raw.check);
                }
                // Set on both outcomes before the result panel is shown.
                activity.waitingForAirplaneMode = true;
                OrderBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Order: show the result panel, hide the form, show the retry button, then wire
                // the listeners. CertClickListener kind 4 goes on the secondary button and kind 5
                // on the primary.
                LinearLayoutCompat compat = ((DialogBinding) binding.resultLayout).asLinearLayoutCompat();
                Intrinsics.checkNotNullExpressionValue(compat, "getRoot(...)");
                ViewUtils.show(compat);
                OrderBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NestedScrollView formRoot = (NestedScrollView) ((MultiStateBinding) binding1.formLayout).root;
                Intrinsics.checkNotNullExpressionValue(formRoot, "getRoot(...)");
                ViewUtils.hide(formRoot);
                OrderBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialButton btnRetry = (MaterialButton) ((DialogBinding) binding2.resultLayout).secondaryButton;
                Intrinsics.checkNotNullExpressionValue(btnRetry, "btnRetry");
                ViewUtils.show(btnRetry);
                OrderBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) ((DialogBinding) binding3.resultLayout).secondaryButton)
                        .setOnClickListener(new CertClickListener(activity, 4));
                OrderBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) ((DialogBinding) binding4.resultLayout).primaryButton).setText("Continuar");
                OrderBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) ((DialogBinding) binding5.resultLayout).primaryButton)
                        .setOnClickListener(new CertClickListener(activity, 5));
                return;

            case 16:
                AnimatedAlertDialog loadingDialog = (AnimatedAlertDialog) this.receiver;
                EmpGponActivity activity1 = (EmpGponActivity) this.payload;
                int flag = EmpGponActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loadingDialog, "$loadingDialog");
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // The loading dialog is dismissed before the result dialog is built, so the two
                // are not shown together.
                loadingDialog.dismiss();
                AnimatedAlertDialog dialog = new AnimatedAlertDialog(activity1, "Processo finalizado com sucesso", false);
                // Step action 3 is bound to the positive button and step action 4 to the negative
                // one. The trailing 2 is passed through to setPositiveButtonOptional unchanged.
                AnimatedAlertDialog.setPositiveButtonOptional(dialog, "Enviar certificado",
                        new EmpGponStepAction(activity1, 3), 2);
                dialog.setNegativeButton("Refazer", R.drawable.ic_refresh_bt,
                        new EmpGponStepAction(activity1, 4));
                dialog.show();
                dialog.showDialog();
                return;

            case 18:
                TerminalActivity terminalActivity = (TerminalActivity) this.receiver;
                String output = (String) this.payload;
                AppConfig appConfig = TerminalActivity.Companion;
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                Intrinsics.checkNotNullParameter(output, "$data");
                // Branches 18, 20, 22 and 24 all write output in colour #17C190. Branch 22 appends
                // it as HTML.
                terminalActivity.appendOutput(output, "#17C190");
                return;

            case 19:
                // Branches 19, 21 and 23 null-check only the runner and pass the string on
                // unchecked. The activity branches also check $data.
                TerminalScriptRunner scriptRunner = (TerminalScriptRunner) this.receiver;
                String script = (String) this.payload;
                Intrinsics.checkNotNullParameter(scriptRunner, "this$0");
                scriptRunner.onTerminalOutput(script);
                return;

            case 20:
                CertTerminalActivity certActivity = (CertTerminalActivity) this.receiver;
                String terminalOutput = (String) this.payload;
                int initialIndex = CertTerminalActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(certActivity, "this$0");
                Intrinsics.checkNotNullParameter(terminalOutput, "$data");
                certActivity.appendOutput(terminalOutput, "#17C190");
                return;

            case 21:
                CiscoScriptRunner ciscoRunner = (CiscoScriptRunner) this.receiver;
                String output2 = (String) this.payload;
                Intrinsics.checkNotNullParameter(ciscoRunner, "this$0");
                ciscoRunner.handleOutput(output2);
                return;

            case 22:
                CiscoTerminalActivity ciscoActivity = (CiscoTerminalActivity) this.receiver;
                String output3 = (String) this.payload;
                OrderIntentFactory factory = CiscoTerminalActivity.Companion;
                Intrinsics.checkNotNullParameter(ciscoActivity, "this$0");
                Intrinsics.checkNotNullParameter(output3, "$data");
                ciscoActivity.appendHtml(output3, "#17C190");
                return;

            case 23:
                TerminalDataRunner termRunner = (TerminalDataRunner) this.receiver;
                String output4 = (String) this.payload;
                Intrinsics.checkNotNullParameter(termRunner, "this$0");
                termRunner.processTerminalData(output4);
                return;

            case 24:
                FiberTerminalActivity fiberActivity = (FiberTerminalActivity) this.receiver;
                String output5 = (String) this.payload;
                int startIndex = FiberTerminalActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(fiberActivity, "this$0");
                Intrinsics.checkNotNullParameter(output5, "$data");
                fiberActivity.appendOutput(output5, "#17C190");
                return;

            case 25:
                JobService jobService = (JobInfoSchedulerService) this.receiver;
                JobParameters parameters = (JobParameters) this.payload;
                int index2 = JobInfoSchedulerService.i;
                // needsReschedule is false, so JobScheduler treats the job as finished and does
                // not retry it.
                jobService.jobFinished(parameters, false);
                return;

            case 26:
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

            case 27:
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

            default:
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
}
