/*
 * Builds and owns the positioning machinery behind the public API. The constructor first fills
 * process-wide settings (tunable sources, logging, the API client's context, token store and
 * device id) under their locks, then wires two Deserializer locators that share one ScanCache: a
 * local one with its own ActivityUtils, and an XPS one whose second ActivityUtils is also handed
 * to the scanner, barometer calibration and LocationProvider. checkAuthorized reports an
 * unauthorized status to a callback when no authentication is held. abort cancels and joins the
 * thread held in threadRef, then posts a ScanFilterTask to the XPS worker, and setTunable2 stores
 * a runtime override in the shared tunable store.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;

import app.async.ListenerDispatcher;
import app.async.LocationProvider;
import app.async.ScanFilterTask;
import app.async.XpsScanner;
import app.collect.CellFilter;
import app.heartbeat.NavigationHelper;
import app.metrics.RemoteLocationManager;
import app.metrics.PeriodicRemoteLocation;
import app.metrics.StaticResultHandler;
import app.metrics.WpsApiClient;
import app.network.cache.LottieCacheHelper;
import app.model.BaroCalibration;
import app.platform.DeviceIdentity;
import app.radio2.ScanCache;
import app.scheduling.ActivityUtils;
import app.telemetry.GeoFencingState;

import debug.DebugFlags;

import device.DeviceState;

import app.json.JsonUtils;

import logging.EventLog;
import logging.LogManager;
import logging.Logger2;

import net.norvavio.http.HttpUtils;
import net.norvavio.http.RestClient;

import positioning.Deserializer;

import preferences.AndroidPreferences;

import properties.SystemPropertySource;

import app.text.StringFormat;

import worker.TaskThread;

import platform.Context2;

import java.util.Properties;

public abstract class AbstractWps {

  // holds the thread of the running positioning call, cleared on abort
  public final java.util.concurrent.atomic.AtomicReference threadRef = new java.util.concurrent.atomic.AtomicReference();

  public final Logger2 log;

  /**
   * Set once in the constructor; its ActivityUtils is the worker that both the startup scan task
   * and abort post onto.
   */
  public final Deserializer xpsLocator;

  /**
   * Also passed into the LocationProvider built for xpsLocator, and reads from the same scan
   * cache.
   */
  public final Deserializer localLocator;

  public final Context2 context;

  /**
   * Shared static state is filled only where it is still null, so a later instance reuses the
   * first one's preferences, property sources and client settings; configSource, the meta header
   * and WpsApiClient.initialize are set or run again on every construction.
   */
  public AbstractWps(Context2 context) {
    TunableStore store = TunableConfig.store;
    String name = DebugFlags.tunablesName;
    synchronized (store) {
      if (store.preferences == null) {
        AndroidPreferences preferences = new AndroidPreferences(context);
        // Preferences are kept only when open succeeds, so after a failed open the field stays
        // null and the next construction tries again.
        if (preferences.open(name)) {
          store.preferences = preferences;
        }
      }

      if (store.resources == null) {
        store.resources = new CellFilter(context);
      }

      if (store.primarySystemProperties == null) {
        SystemPropertySource source = new SystemPropertySource();
        source.context = context.context;
        store.primarySystemProperties = source;
      }

      if (store.secondarySystemProperties == null) {
        SystemPropertySource source = new SystemPropertySource();
        source.context = context.context;
        store.secondarySystemProperties = source;
      }

      // These two sources also depend on debug flags, so with a flag off they stay null whatever
      // the order of construction.
      if (store.remoteConfig == null && DebugFlags.remoteConfigEnabled) {
        store.remoteConfig = new NavigationHelper(1);
      }

      if (store.fileProperties == null && DebugFlags.propertiesFileEnabled) {
        store.fileProperties = new Properties();
      }
    }

    TunableConfig.configSource = new DeviceIdentity(context);

    synchronized (Logger2.class) {
      LogManager.init(context);
    }

    StaticResultHandler settings = WpsApiClient.callback;
    String version;
    synchronized (WpsApiClient.class) {
      if (WpsApiClient.cellInfo == null) {
        WpsApiClient.cellInfo = context;
      }
      if (WpsApiClient.tokenStore == null) {
        WpsApiClient.tokenStore = new LottieCacheHelper(context);
      }
      if (WpsApiClient.deviceId == null) {
        String deviceId = new DeviceIdentity(context).getAndroidId();
        // A null or empty Android id is logged and stored as the literal string "null", so
        // deviceId is never left null once this block has run.
        if (deviceId == null || deviceId.length() == 0) {
          WpsApiClient.logger.log(4, "bad device ID");
          deviceId = null;
        }
        WpsApiClient.deviceId = deviceId == null || deviceId.isEmpty() ? "null" : deviceId;
      }
      version = DebugFlags.version;
      RestClient.setHeader("Skyhook-Meta", HttpUtils.buildUserAgent(context, "wpsapi", version));
      WpsApiClient.initialize();
    }

    log = new Logger2("WPS.API.AbstractWPS");
    log.log(
        2,
        StringFormat.newBuilder("[version=", version, ", protocolVersion=").append(DebugFlags.protocolVersion)
            .append(", debug=false")
            .append(", allowSetPrototypes=")
            .append(DebugFlags.allowSetPrototypes)
            .append(", internalLogEnabled=")
            .append(DebugFlags.internalLogEnabled)
            .append(", getScanResultsMethod=")
            .append(DebugFlags.getScanResultsMethod)
            .append(", profiling=")
            .append(DebugFlags.profiling)
            .append("]")
            .toString());

    this.context = context;

    // With 512000 as the first argument, the ScanCache size call below gets 512000 / 128 = 4000
    // and 4000 * 6 = 24000; a tuned MaxTilingRQSize of 1280000 would give 10000 and 60000.
    int maxTilingRqSize = TunableConfig.getInt(512000, 128, 10485760, "MaxTilingRQSize");

    // scan cache defaults to 1/128 of the maximum tiling request size
    int cacheSize =
        TunableConfig.getInt(maxTilingRqSize / 128, 1, maxTilingRqSize / 128 * 6, "ScanCacheSize");

    // This one cache is shared by the local locator, the XPS locator and RemoteLocationManager.
    ScanCache scanCache = new ScanCache(cacheSize);

    DeviceState deviceState = new DeviceState(1);

    // This worker backs only the local locator; the XPS side gets a second one below.
    ActivityUtils activityUtils = ActivityUtils.create(context, 1, null, null);
    activityUtils.start();

    localLocator = new Deserializer();
    localLocator.components = new Logger2("WPS.API.LocationDeterminationLocal");
    localLocator.nameResolver = (context);
    localLocator.typeTable = scanCache;
    localLocator.versionRequirementTable = activityUtils;

    GeoFencingState geoFencingState = new GeoFencingState();

    RemoteLocationManager remoteClient = new RemoteLocationManager(scanCache, context);

    PeriodicRemoteLocation remoteLocationManager =
        new PeriodicRemoteLocation(context, remoteClient, activityUtils);

    Context appContext = context.context;
    // Holding either the coarse or the fine location permission is enough; with neither, the
    // startup scan task at the end is not posted.
    boolean enableScan =
        appContext.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
            || appContext.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;

    xpsLocator = new Deserializer();
    // The dispatcher keeps a reference back to the locator it is attached to.
    xpsLocator.containingDeclaration = new ListenerDispatcher(2, xpsLocator);

    Logger2 xpsLogger = new Logger2("WPS.API.v2.XpsLocationWrapper");
    xpsLocator.components = xpsLogger;
    xpsLocator.nameResolver = (context);

    ActivityUtils activityUtils2 = ActivityUtils.create(context, 1, null, null);
    xpsLocator.versionRequirementTable = activityUtils2;

    // Started before it is handed to XpsScanner, BaroCalibration and LocationProvider, all of
    // which receive this same worker.
    activityUtils2.start();

    xpsLocator.typeTable = scanCache;

    ((Logger2) scanCache.host).disabled = (true); // cache logging disabled

    XpsScanner xpsScanner =
        new XpsScanner(
                context,
                xpsLocator,
                activityUtils2,
                deviceState);

    xpsLocator.metadataVersion = xpsScanner;

    int defaultMaxCacheSize = TunableConfig.getInt(2000, 1, 100000, "BaroCalibrationCacheSize");
    int defaultMaxBeaconsPerRequest =
        TunableConfig.getInt(2000, 1, 100000, "BaroCalibrationMaxBeaconsInRq");
    // getLong takes the tunable name first, unlike getInt, which takes it last.
    long defaultUploadPeriod =
        TunableConfig.getLong("BaroCalibrationUploadPeriod", 86400000L, 0L, 2419200000L);
    long defaultMinCalulationInterval =
        TunableConfig.getLong("BaroCalibrationTimeWindow", 2000, 100, 10000);
    long millisecondsWindowOverride =
        TunableConfig.getLong("BaroCalibrationIntervalOverride", 0, 0, 3600000);

    BaroCalibration baroCalibration =
        new BaroCalibration(
            context,
            activityUtils2,
            xpsLocator,
            defaultMaxCacheSize,
            defaultMaxBeaconsPerRequest,
            defaultUploadPeriod,
            defaultMinCalulationInterval,
            millisecondsWindowOverride);
    xpsLocator.containerSource = baroCalibration;

    // LocationProvider ties the XPS pieces to the local locator and the periodic remote manager
    // built above.
    xpsLocator.context =
        new LocationProvider(
            context,
            activityUtils2,
            xpsScanner,
            deviceState,
            baroCalibration,
            localLocator,
            remoteLocationManager,
            geoFencingState);

    xpsLogger.log(2, "created");

    if (enableScan) {
      // Mode 0 here; abort posts the same task type with mode 1.
      activityUtils2.post(new ScanFilterTask(xpsLocator, 0));
    }
  }

  /**
   * Returns true when authentication is held; otherwise the callback gets WPS_ERROR_UNAUTHORIZED
   * and then onComplete, and the method returns false.
   */
  public final boolean checkAuthorized(ResultCallback resultCallback) {
    boolean isAuthorized;
    StaticResultHandler settings = WpsApiClient.callback;
    synchronized (WpsApiClient.class) {
      // checkInitialized runs inside the same lock as the read of currentAuth, so both see one
      // consistent client state.
      WpsApiClient.checkInitialized();
      isAuthorized = !WpsApiClient.currentAuth.authentication.isEmpty();
    }

    if (!isAuthorized) {
      WpsStatus status = WpsStatus.WPS_ERROR_UNAUTHORIZED;

      Logger2 log = this.log;
      try {
        resultCallback.onStatus(status);
      } catch (Throwable cause) {
        log.logThrowable(4, "", cause);
      }

      // Each callback call has its own try, so onComplete still runs when onStatus throws; errors
      // are logged, never passed on.
      try {
        resultCallback.onComplete();
      } catch (Throwable cause) {
        log.logThrowable(4, "", cause);
      }

      return false;
    }

    return true;
  }

  /**
   * Must not be called from the positioning thread itself, which throws IllegalStateException; any
   * other caller blocks until that thread ends.
   */
  public final void abort() {
    if (EventLog.isEnabled()) {
      EventLog.write(JsonUtils.toEvent("abort"));
    }

    log.log(2, "aborting...");

    java.util.concurrent.atomic.AtomicReference[] refs = {threadRef};
    TaskThread[] threads = new TaskThread[1];
    // getAndSet clears the reference, so when two aborts race only one of them receives the thread
    // and the other finds null.
    synchronized (this) {
      java.util.concurrent.atomic.AtomicReference reference = refs[0];
      threads[0] = (TaskThread) reference.getAndSet(null);
    }

    // abort current positioning call
    boolean isLoggable = log.isLoggable(2);
    TaskThread currentTask = threads[0];
    // The task of the stored thread must be an AbortableRunnable, or the cast below throws
    // ClassCastException.
    if (currentTask != null && currentTask.isAlive()) {
      if (currentTask.equals(Thread.currentThread())) {
        throw new IllegalStateException("aborting current thread");
      }
      if (isLoggable) {
        log.log(2, "aborting thread " + currentTask);
      }
      ((AbortableRunnable) currentTask.task).abort();
      // The task's own abort runs first, and the interrupt then wakes the thread if it is blocked.
      currentTask.interrupt();

      // Clears the calling thread's interrupt status, since join throws InterruptedException at
      // once if that status is set.
      Thread.interrupted();
    }

    // if positioning in progress, wait for it to finish
    Thread scannerThread = threads[0];
    if (scannerThread != null && scannerThread.isAlive()) {
      if (isLoggable) {
        log.log(2, "waiting for thread %s to complete...", scannerThread);
      }
      try {
        // Waits with no timeout for the aborted thread to finish.
        scannerThread.join();
      } catch (InterruptedException cause) {
        // An interrupted wait is only logged; the method goes on to post the mode 1 ScanFilterTask
        // to the XPS worker.
        log.logThrowable(4, "" + scannerThread, cause);
      }
      if (isLoggable) {
        log.log(2, "done waiting for thread " + scannerThread);
      }
    }

    ((ActivityUtils) xpsLocator.versionRequirementTable).post(new ScanFilterTask(xpsLocator, 1));
  }

  // sets runtime configuration override (tunable)
  public final void setTunable2(Boolean value, String prototype) {
    Logger2 log = this.log;
    if (log.isLoggable(2)) {
      log.log(2, "setTunable(%s, %s)", prototype, value);
    }
    TunableStore store = TunableConfig.store;
    TunableOverrides tunableStore = store.overrides;
    // Throws NullPointerException at once if the store has no overrides object.
    tunableStore.getClass();
    // Only String, Integer, Long, Float, Double or Boolean values pass; since the parameter is a
    // Boolean, any non-null value passes and a null value is never stored.
    if (!((Object) value instanceof String)
        && !((Object) value instanceof Integer)
        && !((Object) value instanceof Long)
        && !((Object) value instanceof Float)
        && !((Object) value instanceof Double)
        && !(value instanceof Boolean)) {
      throw new IllegalArgumentException(StringFormat.newBuilder("Invalid type of tunable '", prototype, "': ")
          .append(value.getClass().getName()).toString());
    }
    // A second call with the same prototype replaces the earlier override.
    tunableStore.a.put(prototype, value);
  }
}
