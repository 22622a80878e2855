/*
 * Runs callbacks posted to an executor, with the work chosen by kind. Kind 0 handles a failed
 * LocationRQ reported by TopicOperationQueue.notifyFailure: it clears the queue's running flag,
 * records the failure in the event log and tells the LocationProvider that the location cannot be
 * determined. Kind 1 handles a failed TilingRQ by rolling the TilingTask's scan cache back to its
 * saved snapshot. Kind 3 passes an icon resource to a delegate, and the other kinds return without
 * doing anything.
 */
package app.model;

import android.content.Intent;



import java.util.ArrayList;
import java.util.List;

import app.network.cache.LottieCacheHelper;

import app.telemetry.TelemetryPayloads;

import app.location.WpsStatus;

import logging.EventLog;
import logging.Logger2;

import app.radio2.IndexedCache;
import app.radio2.ScanCache;

import app.async.LocationProvider;

public final class CallbackTask implements Runnable {
  // Selects the work done in run(); the fields below are shared by all kinds.
  public int kind;
  public final Object target;
  public final int scanSnapshot;
  public final Object data;

  /**
   * Kind comes last; the int argument lands in scanSnapshot, which kinds 0 and 1 read as a status
   * code and kind 3 reads as an icon resource.
   */
  public CallbackTask(Object obj, int i, Object obj2, int i2) {
    this.kind = i2;
    this.target = obj;
    this.scanSnapshot = i;
    this.data = obj2;
  }

  /**
   * Fixes kind to 5, which run treats as a no-op; the Intent is kept in target.
   */
  public CallbackTask(Object obj, Intent intent, int i) {
    this.kind = 5;
    this.data = obj;
    this.target = intent;
    this.scanSnapshot = i;
  }

  public CallbackTask(Object obj, Object obj2, int i, int i2) {
    this.kind = i2;
    this.target = obj;
    this.data = obj2;
    this.scanSnapshot = i;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        TopicOperationQueue topicOperationQueue = (TopicOperationQueue) this.target;
        Logger2 logger = (Logger2) topicOperationQueue.prefs;
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(this.scanSnapshot);
        String str = (String) this.data;
        objArr[1] = str;
        logger.log(5, "request failed: %d (%s)", objArr);
        // A failure that arrives after running was already cleared is logged and dropped, so the
        // provider is not notified again for the same request.
        if (!topicOperationQueue.running) {
          ((Logger2) topicOperationQueue.prefs).log(4, "not running - late callback");
          return;
        }
        // Clearing running here lets DataTask start the next LocationRQ, because DataTask checks
        // this flag first.
        topicOperationQueue.running = false;
        if (EventLog.isEnabled()) {
          EventLog.write(TelemetryPayloads.buildBarometerInfo("LocationRS", this.scanSnapshot, str));
        }
        LocationProvider provider = (LocationProvider) topicOperationQueue.queue;
        if (provider != null) {
          Logger2 providerLogger = provider.logger;
          providerLogger.log(5, "remote request failed: " + str, new Object[0]);
          // remoteRequestPending is cleared even when the provider has stopped, but the user
          // callback fires only while the provider is still running.
          provider.remoteRequestPending = false;
          if (!provider.isRunning()) {
            providerLogger.log(4, "not running - late callback");
          } else {
            provider.onUserCallback(provider.request.provider.getStatusCode(WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED));
          }
        }
        return;
      case 1:
        TilingTask tilingTask = (TilingTask) this.target;
        tilingTask.logger.log(5, "TilingRQ failed: %d %s", Integer.valueOf(this.scanSnapshot), (String) this.data);
        if (EventLog.isEnabled()) {
          EventLog.write(TelemetryPayloads.buildBarometerInfo("TilingRS", this.scanSnapshot, (String) this.data));
        }
        ScanCache cache = tilingTask.cache;
        // The rollback runs under the cache's lock: copyTo is called on the current holder with
        // the fallback, the fallback becomes the holder and the fallback slot is emptied, so a
        // second rollback before a new snapshot is saved throws IllegalStateException.
        synchronized (cache) {
          if (((IndexedCache) cache.fallbackSnapshot) == null) {
            throw new IllegalStateException("A snapshot must exist for it to be rolled back");
          }
          ((Logger2) cache.host).log(2, "rolling back snapshot");
          ((IndexedCache) cache.snapshotHolder).copyTo((IndexedCache) cache.fallbackSnapshot);
          cache.snapshotHolder = (IndexedCache) cache.fallbackSnapshot;
          cache.fallbackSnapshot = null;
        }
        // Cleared only after the rollback, so the task is marked idle once the cache holds the
        // restored snapshot.
        tilingTask.requestPending = false;
        // A 400 status also wipes the task's data; any other code, e.g. 503, keeps the rolled-back
        // cache.
        if (this.scanSnapshot == 400) {
          tilingTask.logger.log(4, "clearing data on a malformed error code");
          tilingTask.clearData();
          return;
        }
        return;
      case 2:
        // A library's own callback (CallbackTaskLibraryKinds) does nothing here.
        return;
      case 3:
        // data must be a LottieCacheHelper; a null delegate makes this case a silent no-op.
        app.equality.AppUtils appUtils = (app.equality.AppUtils) ((LottieCacheHelper) this.data).delegate;
        if (appUtils != null) {
          appUtils.setIconRes(this.scanSnapshot);
          return;
        }
        return;
      case 4:
      case 5:
      case 6:
      default:
        // A library's own callback (CallbackTaskLibraryKinds) does nothing here.
        return;
    }
  }
}
