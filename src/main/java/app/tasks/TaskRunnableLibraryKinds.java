package app.tasks;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.sa_2;
import com.google.android.gms.internal.measurement.ta_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import java.io.EOFException;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// The library's own lambdas that R8 merged into TaskRunnable, kept here as they stood: the measurement SDK's
// consent, session, screen, service and trigger calls (kinds 0 to 8, 16), Play services' task continuations
// and listeners (9 to 15), the Realtime Database client's registration, web socket and event raising (18 to 20,
// 22) and kotlinx.coroutines' worker drain (the default kind). They read private or obfuscated members of
// play-services-measurement/-tasks, firebase-database (not served) and kotlinx.coroutines and cannot compile
// against them. Kinds 17, 21, 27 and 28 name classes nobody has (a processor over the positioning
// deserializer, a resource holder, a result callback) and no screen needs them. Nothing of the app starts any of
// these. Not built (listed in build-excludes.txt).
final class TaskRunnableLibraryKinds implements Runnable {
    public Object payload;
    public final Object target;
    public int taskId;

    /**
     * Always id 7, so the runnable is queued on the host before the host drains its pending list.
     */
    public TaskRunnableLibraryKinds(ServiceHost serviceHost, Runnable runnable) {
        this.taskId = 7;
        this.payload = serviceHost;
        this.target = runnable;
    }

    /**
     * The listener is read and called while holding the completion's handler lock. A null listener
     * means nothing is delivered. The whole result is passed, not its value.
     */
    private final void notifySuccess() {
        synchronized (((taskapi.TaskCompletion) this.target).handler) {
            taskapi.Listener listener = (taskapi.Listener) ((taskapi.TaskCompletion) this.target).listener;
            if (listener != null) {
                listener.onComplete((taskapi.Result) this.payload);
            }
        }
    }

    /**
     * The result must carry an exception. checkNotNull rejects a null one before the listener sees
     * it.
     */
    private final void notifyFailure() {
        synchronized (((taskapi.TaskCompletion) this.target).handler) {
            taskapi.FailureListener failureListener = (taskapi.FailureListener) ((taskapi.TaskCompletion) this.target).listener;
            if (failureListener != null) {
                Exception exception = ((taskapi.Result) this.payload).getException();
                util.Checks.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    /**
     * Unlike notifySuccess, this listener receives the unwrapped value from getResult.
     */
    private final void notifyResult() {
        synchronized (((taskapi.TaskCompletion) this.target).handler) {
            taskapi.SuccessListener successListener = (taskapi.SuccessListener) ((taskapi.TaskCompletion) this.target).listener;
            if (successListener != null) {
                successListener.onSuccess(((taskapi.Result) this.payload).getResult());
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskId = this.taskId;
        switch (taskId) {
            case 0:
                ComponentBase component = (ConsentService) this.payload;
                String newId = (String) this.target;
                IdentityStore identityStore = component.getIdentityStore();
                String currentId = identityStore.currentId;
                // Only a switch away from an existing id counts as a change. A first assignment
                // from null, or an identical id, does not trigger handleIdChange. Clearing a set
                // id to null does.
                boolean changed = currentId != null && !currentId.equals(newId);
                identityStore.currentId = newId;
                if (changed) {
                    component.getIdentityStore().handleIdChange();
                }
                return;
            // A session id is sent only when all of these hold: the flag is on, analytics storage
            // consent is granted, the session is not expired, and the stored id is nonzero. Every
            // other path sends null to the target.
            case 1:
                app.shimmer.ShimmerDelegate shimmerDelegate = ((ConsentService) this.payload).getDelegate();
                ((sa_2) ta_2.D.get()).getClass();
                Long sessionId;
                if (shimmerDelegate.getConfig().isEnabled(null, Flags.sessionIdEnabled)) {
                    if (!shimmerDelegate.getPrefs().getConsentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        shimmerDelegate.getLogger().warning.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        PrefsStore sessionPrefs = shimmerDelegate.getPrefs();
                        ((clock.DefaultClock) shimmerDelegate.getClock()).getClass();
                        // A stored session id of 0 is treated as absent, the same as an expired
                        // session.
                        if (!sessionPrefs.isSessionExpired(System.currentTimeMillis()) && shimmerDelegate.getPrefs().sessionId.get() != 0L) {
                            sessionId = shimmerDelegate.getPrefs().sessionId.get();
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    shimmerDelegate.getLogger().warning.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                if (sessionId != null) {
                    MeasurementUtils measurementUtils = ((MeasurementHost) ((ConsentService) this.payload).owner).utils;
                    MeasurementHost.ensureUtils(measurementUtils);
                    measurementUtils.sendLong((com.google.android.gms.internal.measurement.w0_2) this.target, sessionId);
                } else {
                    // Only the null reply path catches RemoteException here. Failures are logged
                    // and not retried.
                    try {
                        ((com.google.android.gms.internal.measurement.w0_2) this.target).h(null);
                    } catch (RemoteException e) {
                        MeasurementLogger sessionLogger = ((MeasurementHost) ((ConsentService) this.payload).owner).logger;
                        MeasurementHost.ensureLogger(sessionLogger);
                        sessionLogger.error.logValue(e, "getSessionId failed with exception");
                    }
                }
                return;
            // Consent settings are replaced only when the proposed source isHigherPrecedence than
            // the stored one. Otherwise the proposal is logged and dropped, and nothing is
            // written.
            case 2:
                PrefsStore prefs = ((ConsentService) this.payload).getPrefs();
                ConsentSettings proposed = (ConsentSettings) this.target;
                prefs.checkOnWorkerThread();
                prefs.checkOnWorkerThread();
                // When nothing is stored, getString returns null, and parse receives null.
                ConsentSettings stored = ConsentSettings.parse(prefs.getPreferences().getString("dma_consent_settings", null));
                if (ConsentRules.isHigherPrecedence(proposed.source, stored.source)) {
                    SharedPreferences.Editor editor = prefs.getPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.serialized);
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously. The connector update that follows therefore does not wait
                    // for the disk write.
                    editor.apply();
                    ((ConsentService) this.payload).getConnector().update(false);
                } else {
                    MeasurementLogger consentLogger = ((ConsentService) this.payload).getLogger();
                    Integer proposedSource = ((ConsentSettings) this.target).source;
                    consentLogger.info.logValue(proposedSource, "Lower precedence consent source ignored, proposed source");
                }
                return;
            case 3:
                ((ConsentService) this.payload).setCollectionEnabled((Boolean) this.target, true);
                return;
            // Replacing one interceptor with a different non-null one fails checkState. Setting
            // null always clears it, and re-setting the same instance is allowed.
            case 4:
                ConsentService consentService = ((AppMeasurementDynamiteService) this.target).c.consentService;
                MeasurementHost.ensureService(consentService);
                app.collect.TaggedHolder interceptor = (app.collect.TaggedHolder) this.payload;
                consentService.checkOnWorkerThread();
                consentService.checkReady();
                if (interceptor != null && interceptor != consentService.eventInterceptor) {
                    util.Checks.checkState("EventInterceptor already set.", consentService.eventInterceptor == null);
                }
                consentService.eventInterceptor = interceptor;
                return;
            // If no service is bound, the screen is logged as unsent and is not retried here.
            // recordServiceCall runs only after setCurrentScreen returns without a
            // RemoteException.
            case 5:
                EventQueue eventQueue = (EventQueue) this.target;
                ServiceBinder serviceBinder = eventQueue.service;
                if (serviceBinder == null) {
                    eventQueue.getLogger().error.log("Failed to send current screen to service");
                } else {
                    try {
                        // Null params still report the screen, with id 0 and null names.
                        if (((EventParams) this.payload) == null) {
                            serviceBinder.setCurrentScreen(0L, null, null, ((EventQueue) this.target).getContext().getPackageName());
                        } else {
                            serviceBinder.setCurrentScreen(((EventParams) this.payload).screenId, ((EventParams) this.payload).screenName, ((EventParams) this.payload).screenClass, ((EventQueue) this.target).getContext().getPackageName());
                        }
                        ((EventQueue) this.target).recordServiceCall();
                    } catch (RemoteException e) {
                        ((EventQueue) this.target).getLogger().error.logValue(e, "Failed to send current screen to the service");
                    }
                }
                break;
            // A disconnect is handled once. If the service is already null, nothing is logged and
            // no reconnect is started.
            case 6:
                EventQueue disconnectedQueue = ((ServiceConnectionHandler) this.target).queue;
                ComponentName componentName = (ComponentName) this.payload;
                disconnectedQueue.checkOnWorkerThread();
                if (disconnectedQueue.service != null) {
                    disconnectedQueue.service = null;
                    disconnectedQueue.getLogger().debug.logValue(componentName, "Disconnected from device MeasurementService");
                    disconnectedQueue.checkOnWorkerThread();
                    disconnectedQueue.reconnect();
                }
                break;
            // ensureStarted runs before queueing. The pending list is created lazily on first use,
            // then drained at once.
            case 7:
                ((ServiceHost) this.payload).ensureStarted();
                ServiceHost serviceHost = (ServiceHost) this.payload;
                Runnable runnable = (Runnable) this.target;
                serviceHost.getScheduler().checkOnWorkerThread();
                if (serviceHost.pendingTasks == null) {
                    serviceHost.pendingTasks = new ArrayList<>();
                }
                serviceHost.pendingTasks.add(runnable);
                ((ServiceHost) this.payload).drainPending();
                return;
            // Components are built in a fixed order, and each is initialized before it is assigned
            // to the host. The metadata store must already exist because checkNotNull rejects
            // null.
            case 8:
                ServiceHost host = (ServiceHost) this.target;
                host.getScheduler().checkOnWorkerThread();
                host.networkMonitor = new NetworkMonitor(host);
                Database database = new Database(host);
                database.initialize();
                host.database = database;
                ConfigHolder configHolder = host.getConfigHolder();
                MetadataStore metadataStore = host.metadataStore;
                util.Checks.checkNotNull(metadataStore);
                configHolder.metadataStore = metadataStore;
                StateStore stateStore = new StateStore(host);
                stateStore.initialize();
                host.stateStore = stateStore;
                UploadQueue uploadQueue = new UploadQueue(host);
                uploadQueue.initialize();
                host.uploadQueue = uploadQueue;
                SessionTracker sessionTracker = new SessionTracker(host);
                sessionTracker.initialize();
                host.sessionTracker = sessionTracker;
                AudienceEvaluator audienceEvaluator = new AudienceEvaluator(host);
                audienceEvaluator.initialize();
                host.audienceEvaluator = audienceEvaluator;
                host.uploadClient = new UploadClient(host);
                // A mismatch in the component count is only logged. initialized is set to true
                // regardless.
                if (host.registeredCount != host.expectedCount) {
                    host.getLogger().error.logValues(host.registeredCount, host.expectedCount, "Not all upload components initialized");
                }
                host.initialized = true;
                ServiceHost startedHost = (ServiceHost) this.target;
                startedHost.getScheduler().checkOnWorkerThread();
                Database startedDatabase = startedHost.database;
                ServiceHost.checkComponent(startedDatabase);
                startedDatabase.purgeExpired();
                // firstRunTime is written only while it is still 0, so later starts keep the
                // earliest recorded time.
                if (startedHost.stateStore.firstRunTime.get() == 0L) {
                    StoredLong firstRunTime = startedHost.stateStore.firstRunTime;
                    ((clock.DefaultClock) startedHost.getClock()).getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                startedHost.scheduleUpload();
                return;
            // If the antecedent was canceled, the result task is canceled and the callback never
            // runs.
            case 9:
                if (((taskapi.ListenableTask) this.payload).canceled) {
                    ((taskapi.ContinuationRunner) this.target).resultTask.cancel();
                    return;
                }
                Object continuationResult;
                try {
                    continuationResult = ((taskapi.ContinuationRunner) this.target).callback.apply((taskapi.Result) this.payload);
                } catch (taskapi.TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((taskapi.ContinuationRunner) this.target).resultTask.setException((Exception) e.getCause());
                        return;
                    }
                    ((taskapi.ContinuationRunner) this.target).resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    ((taskapi.ContinuationRunner) this.target).resultTask.setException(e);
                    return;
                }
                ((taskapi.ContinuationRunner) this.target).resultTask.setResult(continuationResult);
                return;
            case 10:
                taskapi.Result continuedTask;
                try {
                    continuedTask = (taskapi.Result) ((taskapi.ContinuationRunner) this.target).callback.apply((taskapi.Result) this.payload);
                } catch (taskapi.TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((taskapi.ContinuationRunner) this.target).resultTask.setException((Exception) e.getCause());
                        return;
                    }
                    ((taskapi.ContinuationRunner) this.target).resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    ((taskapi.ContinuationRunner) this.target).resultTask.setException(e);
                    return;
                }
                // Returning a null task fails the continuation with a NullPointerException instead
                // of leaving it pending.
                if (continuedTask == null) {
                    ((taskapi.ContinuationRunner) this.target).fail(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The target listens on the returned task through the direct executor, so the
                // returned task's outcome completes the result task.
                continuedTask.addSuccessListener(taskapi.ExecutorHolder.direct, (taskapi.ContinuationRunner) this.target);
                continuedTask.addFailureListener(taskapi.ExecutorHolder.direct, (taskapi.ContinuationRunner) this.target);
                continuedTask.addCancelListener(taskapi.ExecutorHolder.direct, (taskapi.ContinuationRunner) this.target);
                return;
            case 11:
                notifySuccess();
                return;
            case 12:
                notifyFailure();
                return;
            case 13:
                notifyResult();
                return;
            // The executor receives the antecedent's unwrapped value. The catch order matters:
            // CancellationException cancels the completion instead of failing it, and only then
            // does the generic Exception catch apply.
            case 14:
                taskapi.ListenableTask successTask;
                try {
                    successTask = ((taskapi.TaskExecutor) ((taskapi.TaskCompletion) this.target).handler).execute(((taskapi.Result) this.payload).getResult());
                } catch (taskapi.TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((taskapi.TaskCompletion) this.target).fail((Exception) e.getCause());
                        return;
                    }
                    ((taskapi.TaskCompletion) this.target).fail(e);
                    return;
                } catch (CancellationException e) {
                    ((taskapi.TaskCompletion) this.target).cancel();
                    return;
                } catch (Exception e) {
                    ((taskapi.TaskCompletion) this.target).fail(e);
                    return;
                }
                if (successTask == null) {
                    ((taskapi.TaskCompletion) this.target).fail(new NullPointerException("Continuation returned null"));
                    return;
                }
                successTask.addSuccessListener(taskapi.ExecutorHolder.direct, (taskapi.TaskCompletion) this.target);
                successTask.addFailureListener(taskapi.ExecutorHolder.direct, (taskapi.TaskCompletion) this.target);
                successTask.addCancelListener(taskapi.ExecutorHolder.direct, (taskapi.TaskCompletion) this.target);
                return;
            // Exceptions are stored unchanged. Other Throwables, such as Errors, are wrapped in
            // RuntimeException because setException takes an Exception.
            case 15:
                try {
                    ((taskapi.ListenableTask) this.payload).setResult(((Callable) this.target).call());
                    return;
                } catch (Exception e) {
                    ((taskapi.ListenableTask) this.payload).setException(e);
                    return;
                } catch (Throwable th) {
                    ((taskapi.ListenableTask) this.payload).setException(new RuntimeException(th));
                    return;
                }
            // getDone expects an already finished future. An ExecutionException passes its cause
            // to the target; RuntimeExceptions and Errors are passed directly.
            case 16:
                try {
                    concurrent.FutureUtils.getDone((Future) this.payload);
                } catch (ExecutionException e) {
                    ((com.google.android.gms.internal.measurement.t4_2) this.target).y(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    ((com.google.android.gms.internal.measurement.t4_2) this.target).y(e);
                    return;
                }
                com.google.android.gms.internal.measurement.t4_2 measurementTask = (com.google.android.gms.internal.measurement.t4_2) this.target;
                ((ConsentService) measurementTask.E).checkOnWorkerThread();
                ConsentService triggerService = (ConsentService) measurementTask.E;
                // triggerRunning is cleared before processTriggers runs again over the queued
                // triggers.
                triggerService.triggerRunning = false;
                triggerService.processTriggers();
                MeasurementLogger triggerLogger = ((ConsentService) measurementTask.E).getLogger();
                String uri = ((TriggerUri) measurementTask.D).uri;
                triggerLogger.verbose.logValue(uri, "registerTriggerAsync ran. uri");
                return;
            case 17:
                processing.Processor.process((processing.Processor) this.target, (positioning.Deserializer) this.payload);
                return;
            case 18:
                registry.RegistrationManager registrationManager = (registry.RegistrationManager) ((holder.Holder) this.target).value;
                app.events.Registration registration = (app.events.Registration) this.payload;
                registrationManager.getClass();
                cells.CellInfo2 front = registration.getQuery().path.getFront();
                boolean isInfoKey = true;
                // A null path front goes to the server tree. Only a front equal to infoKey goes to
                // the info tree.
                if (front == null || !front.equals(registry.RegistrationStates.infoKey)) {
                    isInfoKey = false;
                }
                registrationManager.postEvents(isInfoKey ? registrationManager.infoTree.addRegistration(registration, false) : registrationManager.serverTree.addRegistration(registration, false));
                return;
            // Messages on a closed handler are dropped. While a frame buffer exists, every message
            // is appended as a frame.
            case 19:
                websocket.ConnectionHandler connectionHandler = (websocket.ConnectionHandler) ((app.collect.CellFilter) this.payload).owner;
                String message = (String) this.target;
                if (!connectionHandler.closed) {
                    connectionHandler.touch();
                    if (connectionHandler.frameBuffer != null) {
                        connectionHandler.appendFrame(message);
                    } else {
                        String remaining = null;
                        parse: {
                            // A short numeric message announces how many frames follow
                            if (message.length() <= 6) {
                                try {
                                    // For example, "3" sets three expected frames and is not
                                    // appended. "0" or "-2" parse, are consumed, and set no count.
                                    // "hello", or a 7-character number, sets a count of 1 and is
                                    // appended as the only frame.
                                    int frameCount = Integer.parseInt(message);
                                    if (frameCount > 0) {
                                        connectionHandler.setFrameCount(frameCount);
                                    }
                                    break parse;
                                } catch (NumberFormatException ignored) {
                                }
                            }
                            connectionHandler.setFrameCount(1);
                            remaining = message;
                        }
                        if (remaining != null) {
                            connectionHandler.appendFrame(remaining);
                        }
                    }
                }
                return;
            case 20:
                // An EOF cause is logged as a plain end of stream, without the error object.
                // Either way the connection is closed.
                if (((socket.WebSocketError) this.payload).getCause() == null || !(((socket.WebSocketError) this.payload).getCause() instanceof EOFException)) {
                    ((websocket.ConnectionHandler) ((app.collect.CellFilter) this.target).owner).logger.debug((socket.WebSocketError) this.payload, "WebSocket error.");
                } else {
                    ((websocket.ConnectionHandler) ((app.collect.CellFilter) this.target).owner).logger.debug(null, "WebSocket reached EOF.");
                }
                websocket.ConnectionHandler.closeConnection((websocket.ConnectionHandler) ((app.collect.CellFilter) this.target).owner);
                return;
            // pendingTask is cleared before the runnable runs, so a pendingTask that the runnable
            // sets is kept afterwards.
            case 21:
                ((scheduling.ResourceHolder) this.target).pendingTask = null;
                ((Runnable) this.payload).run();
                return;
            // Disposables fire in list order. An exception from fire stops the rest of the list
            // and propagates.
            case 22:
                for (events.Disposable disposable : (ArrayList<events.Disposable>) this.payload) {
                    if (((debuglog.DebugLogger) ((app.collect.Scheduler) this.target).logger).isEnabled()) {
                        ((debuglog.DebugLogger) ((app.collect.Scheduler) this.target).logger).log(null, "Raising " + disposable.toString());
                    }
                    disposable.fire();
                }
                break;
            case 27:
                ((app.concurrency.ResultCallback) this.target).deliver((results.ResultValue) this.payload);
                return;
            case 28:
                ((app.concurrency.ResultCallback) this.payload).handleMessage((messages.HandlerMessage) this.target);
                return;
            // Drains a worker queue on this thread. Any Throwable from a task goes to the handler,
            // so one failure does not stop the drain. The loop ends when pollTask returns null.
            default:
                int attempts = 0;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        app.scheduling.ActivityUtils.handleException(coroutines.LogLevel.DEFAULT, th);
                    }
                    AtomicIntegerFieldUpdater updater = workers.WorkerQueue.runningWorkers;
                    Runnable nextTask = ((workers.WorkerQueue) this.target).pollTask();
                    if (nextTask == null) {
                        return;
                    }
                    // The next task is kept in payload, so re-dispatching this same runnable
                    // resumes with that task.
                    this.payload = nextTask;
                    attempts++;
                    // Yield the thread back to the dispatcher after a batch of tasks
                    if (attempts >= 16 && ((workers.WorkerQueue) this.target).dispatcher.isDispatchNeeded()) {
                        ((workers.WorkerQueue) this.target).dispatcher.dispatch((workers.WorkerQueue) this.target, this);
                        return;
                    }
                }
        }
    }

    /**
     * Only id 16 gets a description, which includes its target. Other ids use the Object default.
     */
    @Override // java.lang.Object
    public final String toString() {
        switch (this.taskId) {
            case 16:
                text.DescriptionBuilder builder = new text.DescriptionBuilder(TaskRunnable.class.getSimpleName(), 0);
                com.google.android.gms.internal.measurement.t4_2 measurementTask = (com.google.android.gms.internal.measurement.t4_2) this.target;
                app.net2.AlarmQueue alarmQueue = new app.net2.AlarmQueue();
                ((app.net2.AlarmQueue) builder.tail).next = alarmQueue;
                builder.tail = alarmQueue;
                alarmQueue.value = measurementTask;
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
