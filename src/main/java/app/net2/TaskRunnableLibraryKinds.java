package app.net2;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.s2_2;
import com.google.android.gms.internal.measurement.w0_2;
import util.BundleKeyIterator;
import tasks.ConfigStore;
import tasks.AnalyticsWorker;
import app.tasks.JobCallback;
import tasks.MeasurementService;
import tasks.AnalyticsService;
import tasks.EventStore;
import tasks.AnalyticsBinder;
import tasks.AnalyticsLog;
import tasks.AppMetadata;
import tasks.ConsentType;
import tasks.AnalyticsEngine;
import app.tasks.EventQueue;
import tasks.EventConverter;
import tasks.EventNames;
import tasks.ReferrerConnection;
import tasks.UserAttribute;
import tasks.ReferrerClient;
import tasks.ParamUtils;
import tasks.ConditionalProperty;
import tasks.EventParams;
import tasks.AnalyticsEvent;
import scheduling.WorkProcessor;
import app.scheduling.WorkSpecHolder;
import completion.CompletionSource;
import lifecycle.LifecycleState;
import lifecycle.LifecycleStateLegacy;
import helpers.MathUtils;
import checks.NullChecks;
import validation.Validation;
import results.ResultReceiver;
import jobs.JobWrapper;
import tracking.ViewTracker;
import viewhelpers.ViewHelper;
import reports.RetryPolicy;
import crash.ReportInfo;

// The library's own lambdas that R8 merged into TaskRunnable, kept here as they stood: androidx.core's font
// request reply (kinds 5, 6), WorkManager's StartWorkRunnable (7), Play services' LifecycleCallback replay
// (12, 13), the measurement SDK's referrer, default-parameter, event, property and app-instance-id calls (14 to 23), two view
// helpers of unknown origin (24, 25) and Crashlytics' report queue (26). They read private or obfuscated
// members of play-services-basement/-measurement, work-runtime and firebase-crashlytics (not served) and cannot
// compile against them; nothing of the app starts them. Not built (listed in build-excludes.txt).
final class TaskRunnableLibraryKinds implements Runnable {
    public int taskId;
    public final Object target;
    public final Object primary;
    public final Object secondary;

    /**
     * Arguments are stored as target, primary, secondary, in that order.
     */
    public TaskRunnableLibraryKinds(Object o, Object o2, Object o3, int i) {
        this.taskId = i;
        this.target = o;
        this.primary = o2;
        this.secondary = o3;
    }

    /**
     * Always builds task 7 and rejects a null processor at construction, before anything is run.
     */
    public TaskRunnableLibraryKinds(WorkProcessor processor, WorkSpecHolder workSpecHolder, AlarmQueue alarmQueue) {
        this.taskId = 7;
        NullChecks.checkParameterNotNull(processor, "processor");
        this.primary = processor;
        this.secondary = workSpecHolder;
        this.target = alarmQueue;
    }

    /**
     * Builds task 26, storing the retry policy as target, the report as primary and the completion
     * source as secondary, which matches the casts in that case.
     */
    public TaskRunnableLibraryKinds(RetryPolicy retryPolicy, ReportInfo reportInfo, CompletionSource completionSource) {
        this(retryPolicy, reportInfo, completionSource, 26);
    }

    /**
     * Same ordered replay as dispatchFragmentLifecycle, reading the legacy state holder.
     */
    private final void dispatchFragmentLifecycleLegacy() {
        if (((LifecycleStateLegacy) this.target).state > 0) {
            ((LifecycleCallback) this.primary).d(((LifecycleStateLegacy) this.target).savedState != null ? ((LifecycleStateLegacy) this.target).savedState.getBundle((String) this.secondary) : null);
        }
        if (((LifecycleStateLegacy) this.target).state >= 2) {
            ((LifecycleCallback) this.primary).g();
        }
        if (((LifecycleStateLegacy) this.target).state >= 3) {
            ((LifecycleCallback) this.primary).e();
        }
        if (((LifecycleStateLegacy) this.target).state >= 4) {
            ((LifecycleCallback) this.primary).h();
        }
        if (((LifecycleStateLegacy) this.target).state >= 5) {
            ((LifecycleCallback) this.primary).getClass();
        }
    }

    /**
     * Brings the callback up to the recorded state by calling its steps in order. Any state above
     * 0 passes the saved bundle stored under the secondary key, or null when nothing was saved.
     * States 2, 3 and 4 each add one further call.
     */
    private final void dispatchFragmentLifecycle() {
        if (((LifecycleState) this.target).state > 0) {
            ((LifecycleCallback) this.primary).d(((LifecycleState) this.target).savedState != null ? ((LifecycleState) this.target).savedState.getBundle((String) this.secondary) : null);
        }
        if (((LifecycleState) this.target).state >= 2) {
            ((LifecycleCallback) this.primary).g();
        }
        if (((LifecycleState) this.target).state >= 3) {
            ((LifecycleCallback) this.primary).e();
        }
        if (((LifecycleState) this.target).state >= 4) {
            ((LifecycleCallback) this.primary).h();
        }
        if (((LifecycleState) this.target).state >= 5) {
            ((LifecycleCallback) this.primary).getClass();
        }
    }

    /**
     * Must run on the analytics worker thread with a non-empty appId. The cleaned parameters are
     * stored as one serialized blob per app.
     */
    private void storeDefaultEventParams() {
        AnalyticsBinder binder = (AnalyticsBinder) this.primary;
        String appId = (String) this.secondary;
        Bundle bundle = (Bundle) this.target;
        EventStore store = binder.engine.store;
        AnalyticsEngine.checkReady(store);
        store.checkOnWorkerThread();
        store.checkInitialized();
        AnalyticsService service = (AnalyticsService) store.service;
        Validation.checkNotEmpty(appId);
        Validation.checkNotEmpty("dep");
        TextUtils.isEmpty("");
        EventParams params = new EventParams(new Bundle());
        // A null or empty bundle stores an empty parameter set for the app, rather than skipping
        // the write.
        if (bundle != null && !bundle.isEmpty()) {
            // Works on a copy, so the caller's bundle is never modified.
            Bundle copy = new Bundle(bundle);
            Iterator<String> it = copy.keySet().iterator();
            while (it.hasNext()) {
                String name = it.next();
                if (name == null) {
                    AnalyticsLog log = service.log;
                    AnalyticsService.requireInitialized(log);
                    log.errorLog.log("Param name can't be null");
                    // Removal goes through the iterator; removing from the key set directly while
                    // iterating would throw ConcurrentModificationException.
                    it.remove();
                } else {
                    ParamUtils paramUtils = service.paramUtils;
                    AnalyticsService.requireCreated(paramUtils);
                    // A value the normalizer maps to null is dropped with a warning. Accepted
                    // values are written back in their normalized form.
                    Object value = paramUtils.normalizeValue(copy.get(name), name);
                    if (value == null) {
                        AnalyticsLog log = service.log;
                        AnalyticsService.requireInitialized(log);
                        String formattedName = service.nameFormatter.formatParamName(name);
                        log.warningLog.logArg(formattedName, "Param value can't be null");
                        it.remove();
                    } else {
                        ParamUtils valueUtils = service.paramUtils;
                        AnalyticsService.requireCreated(valueUtils);
                        valueUtils.putValue(copy, name, value);
                    }
                }
            }
            params = new EventParams(copy);
        }
        EventConverter converter = store.getConverter();
        h3_2 builder = i3_2.E();
        builder.d();
        i3_2.B(0L, (i3_2) builder.D);
        BundleKeyIterator keys = new BundleKeyIterator(params);
        while (keys.hasNext()) {
            String key = (String) keys.next();
            l3_2 param = m3_2.F();
            param.g(key);
            Object value = params.bundle.get(key);
            // Null values were removed above, so this check holds for every key that reaches it.
            Validation.checkNotNull(value);
            converter.putParam(param, value);
            builder.f(param);
        }
        byte[] data = ((i3_2) builder.b()).c();
        store.getLog().verboseLog.logArgs(store.getNameFormatter().formatAppId(appId), Integer.valueOf(data.length), "Saving default event parameters, appId, data size");
        ContentValues contentValues = new ContentValues();
        contentValues.put("app_id", appId);
        contentValues.put("parameters", data);
        try {
            // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting row is replaced
            // rather than kept. A result of -1 and a thrown SQLiteException are both only logged,
            // never rethrown.
            if (store.getDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                store.getLog().errorLog.logArg(AnalyticsLog.safeAppId(appId), "Failed to insert default event parameters (got -1). appId");
            }
        } catch (SQLiteException e) {
            AnalyticsLog log = store.getLog();
            log.errorLog.logArgs(AnalyticsLog.safeAppId(appId), e, "Error storing default event parameters. appId");
        }
    }

    /**
     * Runs the callable on the current thread, then posts task 5 to the handler, so the receiver
     * gets the result on the handler's thread.
     */
    private void runAndPost() {
        Object result;
        try {
            // Any exception from the callable becomes a null result, so the receiver cannot tell a
            // failure from a callable that returned null.
            result = ((Callable) this.primary).call();
        } catch (Exception unused) {
            result = null;
        }
        ((Handler) this.target).post(new TaskRunnableLibraryKinds(this, (ResultReceiver) this.secondary, result, 5));
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 5:
                ((ResultReceiver) this.primary).deliver(this.secondary);
                return;
            case 6:
                runAndPost();
                return;
            case 7:
                ((WorkProcessor) this.primary).submit((WorkSpecHolder) this.secondary, (AlarmQueue) this.target);
                return;
            case 12:
                dispatchFragmentLifecycle();
                return;
            case 13:
                dispatchFragmentLifecycleLegacy();
                return;
            case 14: {
                ReferrerConnection connection = (ReferrerConnection) this.target;
                ReferrerClient client = connection.client;
                String packageName = connection.packageName;
                i0_2 referrerService = (i0_2) this.primary;
                AnalyticsService service = client.service;
                AnalyticsWorker worker = service.worker;
                AnalyticsService.requireInitialized(worker);
                worker.checkOnWorkerThread();
                AnalyticsLog log = service.log;
                // A missing referrer service is only logged as a warning; the task still continues
                // to the thread check below.
                if (referrerService != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", packageName);
                    try {
                        Parcel request = ((k0_2) referrerService).c();
                        g0_2.c(request, bundle);
                        // The response bundle is checked only for null; nothing in it is read
                        // here.
                        Parcel reply = ((k0_2) referrerService).B(request, 1);
                        Bundle response = (Bundle) g0_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            AnalyticsService.requireInitialized(log);
                            log.errorLog.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        AnalyticsService.requireInitialized(log);
                        log.errorLog.logArg(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    AnalyticsService.requireInitialized(log);
                    log.warningLog.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                AnalyticsWorker clientWorker = client.service.worker;
                AnalyticsService.requireInitialized(clientWorker);
                clientWorker.checkOnWorkerThread();
                // Every path through this task ends here by throwing IllegalStateException, after
                // confirming it is on the worker thread. This happens even when the referrer call
                // succeeded, so whoever posts task 14 must expect the throw.
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 15:
                storeDefaultEventParams();
                return;
            case 16:
                ((AnalyticsBinder) this.target).engine.prepare();
                // A null attribute value means removal: the conditional property is cleared rather
                // than set to null.
                if (((ConditionalProperty) this.primary).attribute.getValue() == null) {
                    ((AnalyticsBinder) this.target).engine.clearConditionalProperty((ConditionalProperty) this.primary, (AppMetadata) this.secondary);
                    return;
                } else {
                    ((AnalyticsBinder) this.target).engine.setConditionalProperty((ConditionalProperty) this.primary, (AppMetadata) this.secondary);
                    return;
                }
            case 17:
                ((AnalyticsBinder) this.target).engine.prepare();
                ((AnalyticsBinder) this.target).engine.logEventForApp((AnalyticsEvent) this.primary, (String) this.secondary);
                return;
            case 18: {
                AnalyticsBinder binder = (AnalyticsBinder) this.target;
                AnalyticsEvent event = (AnalyticsEvent) this.primary;
                binder.getClass();
                // Campaign events whose source is the referrer broadcast or the referrer API are
                // renamed to "_cmpx", keeping params, origin and timestamp. After that they no
                // longer match "_cmp".
                if ("_cmp".equals(event.name)) {
                    EventParams params = event.params;
                    if (params != null && params.bundle.size() != 0) {
                        String campaignSource = params.bundle.getString("_cis");
                        if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                            binder.engine.getLog().debugLog.logArg(event.toString(), "Event has been filtered ");
                            event = new AnalyticsEvent("_cmpx", event.params, event.origin, event.timestamp);
                        }
                    }
                }
                String eventName = event.name;
                AppMetadata appMetadata = (AppMetadata) this.secondary;
                AnalyticsEngine engine = binder.engine;
                ConfigStore configStore = engine.configStore;
                EventConverter converter = engine.converter;
                AnalyticsEngine.checkReady(configStore);
                // The rule evaluator runs only when the package has a config whose r() is
                // non-zero. Every other path hands the unmodified event to handleEvent exactly
                // once.
                if (!TextUtils.isEmpty(appMetadata.packageName)) {
                    s2_2 config = (s2_2) configStore.configs.get(appMetadata.packageName);
                    if (config != null && config.r() != 0) {
                        String packageName = appMetadata.packageName;
                        engine.getLog().verboseLog.logArg(packageName, "EES config found for");
                        ConfigStore evaluatorStore = engine.configStore;
                        AnalyticsEngine.checkReady(evaluatorStore);
                        com.google.android.gms.internal.measurement.w_2 evaluator = null;
                        if (!TextUtils.isEmpty(packageName)) {
                            evaluator = (com.google.android.gms.internal.measurement.w_2) evaluatorStore.evaluatorCache.lookup(packageName);
                        }
                        if (evaluator == null) {
                            engine.getLog().verboseLog.logArg(packageName, "EES not loaded for");
                            binder.handleEvent(event, appMetadata);
                            return;
                        }
                        boolean applied = false;
                        try {
                            AnalyticsEngine.checkReady(converter);
                            HashMap paramMap = EventConverter.toMap(event.params.copyBundle(), true);
                            // A name found in the alias tables is evaluated under its mapped name;
                            // a name with no mapping is used as is.
                            String resolvedName = MathUtils.resolveAlias(eventName, EventNames.fromNames, EventNames.toNames);
                            if (resolvedName == null) {
                                resolvedName = eventName;
                            }
                            applied = evaluator.b(new com.google.android.gms.internal.measurement.c_2(resolvedName, event.timestamp, paramMap));
                        } catch (j0_2 unused) {
                            engine.getLog().errorLog.logArgs(appMetadata.appId, eventName, "EES error. appId, eventName");
                        }
                        if (!applied) {
                            engine.getLog().verboseLog.logArg(eventName, "EES was not applied to event");
                            binder.handleEvent(event, appMetadata);
                            return;
                        }
                        AlarmQueue result = evaluator.c;
                        // If the evaluator's two recorded events differ, the second replaces the
                        // original; otherwise the original is handled. Either way, exactly one of
                        // them reaches handleEvent before any created events.
                        if (!((com.google.android.gms.internal.measurement.c_2) result.secondary).equals((com.google.android.gms.internal.measurement.c_2) result.primary)) {
                            engine.getLog().verboseLog.logArg(eventName, "EES edited event");
                            AnalyticsEngine.checkReady(converter);
                            binder.handleEvent(EventConverter.toEvent((com.google.android.gms.internal.measurement.c_2) result.secondary), appMetadata);
                        } else {
                            binder.handleEvent(event, appMetadata);
                        }
                        // Events created by the evaluator are handled after the main event, in
                        // list order, each with the same app metadata.
                        if (!((List) evaluator.c.target).isEmpty()) {
                            for (com.google.android.gms.internal.measurement.c_2 createdEvent : (List<com.google.android.gms.internal.measurement.c_2>) result.target) {
                                engine.getLog().verboseLog.logArg(createdEvent.a, "EES logging created event");
                                AnalyticsEngine.checkReady(converter);
                                binder.handleEvent(EventConverter.toEvent(createdEvent), appMetadata);
                            }
                        }
                        return;
                    }
                }
                binder.handleEvent(event, appMetadata);
                return;
            }
            case 19:
                ((AnalyticsBinder) this.target).engine.prepare();
                // Same rule for user properties: a null value clears the property by name.
                if (((UserAttribute) this.primary).getValue() == null) {
                    ((AnalyticsBinder) this.target).engine.clearUserProperty(((UserAttribute) this.primary).name, (AppMetadata) this.secondary);
                    return;
                } else {
                    ((AnalyticsBinder) this.target).engine.setUserProperty((UserAttribute) this.primary, (AppMetadata) this.secondary);
                    return;
                }
            case 20: {
                // Stays null on consent denial, a missing service or a RemoteException. The
                // finally block always sends whatever it holds to the secondary receiver,
                // including after the early return below.
                String appInstanceId = null;
                try {
                    try {
                        if (!((EventQueue) this.target).getStorage().getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            ((EventQueue) this.target).getLog().infoLog.log("Analytics storage consent denied; will not get app instance id");
                            ((EventQueue) this.target).getIdentity().setAppInstanceId(null);
                            ((EventQueue) this.target).getStorage().cachedInstanceId.set(null);
                        } else {
                            MeasurementService measurementService = ((EventQueue) this.target).service;
                            if (measurementService == null) {
                                ((EventQueue) this.target).getLog().errorLog.log("Failed to get app instance id");
                            } else {
                                Validation.checkNotNull((AppMetadata) this.primary);
                                appInstanceId = measurementService.getAppInstanceId((AppMetadata) this.primary);
                                // A null id from the service is still sent on in the finally
                                // block, but it does not overwrite the stored identity or cache.
                                if (appInstanceId != null) {
                                    ((EventQueue) this.target).getIdentity().setAppInstanceId(appInstanceId);
                                    ((EventQueue) this.target).getStorage().cachedInstanceId.set(appInstanceId);
                                }
                                ((EventQueue) this.target).afterServiceCall();
                            }
                        }
                    } catch (RemoteException e) {
                        ((EventQueue) this.target).getLog().errorLog.logArg(e, "Failed to get app instance id");
                    }
                    return;
                } finally {
                    ((EventQueue) this.target).getUtils().sendString(appInstanceId, (w0_2) this.secondary);
                }
            }
            case 21:
                // The caller waits on this same AtomicReference. Holding its monitor here is
                // required for the notify in the finally block. That notify wakes the waiter on
                // every path: consent denied, service missing, or RemoteException.
                synchronized (((AtomicReference) this.primary)) {
                    try {
                        try {
                            // Without analytics storage consent, the id is cleared in identity,
                            // cache and the shared reference, so the waiter receives null.
                            if (!((EventQueue) this.target).getStorage().getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                ((EventQueue) this.target).getLog().infoLog.log("Analytics storage consent denied; will not get app instance id");
                                ((EventQueue) this.target).getIdentity().setAppInstanceId(null);
                                ((EventQueue) this.target).getStorage().cachedInstanceId.set(null);
                                ((AtomicReference) this.primary).set(null);
                            } else {
                                MeasurementService measurementService = ((EventQueue) this.target).service;
                                // When the service is missing or the call throws, the reference is
                                // left unchanged, so the waiter sees whatever value it held
                                // before.
                                if (measurementService == null) {
                                    ((EventQueue) this.target).getLog().errorLog.log("Failed to get app instance id");
                                } else {
                                    Validation.checkNotNull((AppMetadata) this.secondary);
                                    ((AtomicReference) this.primary).set(measurementService.getAppInstanceId((AppMetadata) this.secondary));
                                    String instanceId = (String) ((AtomicReference) this.primary).get();
                                    if (instanceId != null) {
                                        ((EventQueue) this.target).getIdentity().setAppInstanceId(instanceId);
                                        ((EventQueue) this.target).getStorage().cachedInstanceId.set(instanceId);
                                    }
                                    ((EventQueue) this.target).afterServiceCall();
                                }
                            }
                        } catch (RemoteException e) {
                            ((EventQueue) this.target).getLog().errorLog.logArg(e, "Failed to get app instance id");
                        }
                    } finally {
                        ((AtomicReference) this.primary).notify();
                    }
                }
                return;
            case 22: {
                EventQueue eventQueue = (EventQueue) this.target;
                MeasurementService measurementService = eventQueue.service;
                // Without a bound service, the parameters are dropped after logging; nothing is
                // kept for a later attempt.
                if (measurementService == null) {
                    eventQueue.getLog().errorLog.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    Validation.checkNotNull((AppMetadata) this.primary);
                    measurementService.setDefaultEventParameters((Bundle) this.secondary, (AppMetadata) this.primary);
                    return;
                } catch (RemoteException e) {
                    ((EventQueue) this.target).getLog().errorLog.logArg(e, "Failed to send default event parameters to service");
                    return;
                }
            }
            case 23: {
                JobWrapper jobWrapper = (JobWrapper) this.primary;
                AnalyticsLog log = (AnalyticsLog) this.secondary;
                JobParameters jobParameters = (JobParameters) this.target;
                jobWrapper.getClass();
                log.verboseLog.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback) jobWrapper.jobCallback).finishJob(jobParameters);
                return;
            }
            case 24:
                if ((View) this.secondary != null) {
                    ((ViewTracker) this.target).getClass();
                }
                return;
            case 25:
                ((ViewHelper) this.target).addToFrame((View) this.primary, (FrameLayout) this.secondary);
                return;
            case 26: {
                ((RetryPolicy) this.target).handle((ReportInfo) this.primary, (CompletionSource) this.secondary);
                ((AtomicInteger) ((RetryPolicy) this.target).backoffState.attempts).set(0);
                // By this point the report has been handled and the attempt counter set to zero,
                // so the delay comes from the policy's state after that reset.
                RetryPolicy retryPolicy = (RetryPolicy) this.target;
                // One period is 60000 ms divided by the rate per minute. A rate of zero gives an
                // infinite period in double arithmetic, so the result becomes the one-hour cap as
                // long as the power is positive.
                double baseDelay = 60000.0d / retryPolicy.ratePerMinute;
                double attempts = retryPolicy.attemptCount();
                // The delay is base to the power of attempts times one period, capped at one hour
                // (3600000 ms). Example: ratePerMinute 10 gives 6000 ms per period; with base 2
                // and 3 attempts that is 48000 ms, logged as "48.00 s". With 10 attempts it would
                // be 6144000 ms and is cut to 3600000.
                double delay = Math.min(3600000.0d, Math.pow(retryPolicy.base, attempts) * baseDelay);
                String message = "Delay for: " + String.format(Locale.US, "%.2f", delay / 1000.0d) + " s for report: " + ((ReportInfo) this.primary).reportName;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // Blocks the running thread for the whole delay. The cast drops any fraction
                    // of a millisecond, and an interrupt ends the wait early without being
                    // rethrown.
                    Thread.sleep((long) delay);
                    return;
                } catch (InterruptedException unused) {
                    return;
                }
            }
        }
    }
}
