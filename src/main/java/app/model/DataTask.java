/*
 * Starts one barometric LocationRQ from a scan snapshot and hands the network exchange to a
 * background thread. run checks and sets the queue's running flag, optionally writes the full
 * request inputs to the event log and logs summary counts. It then builds the request XML through
 * WirelessXml and starts a BackgroundTask on a new Thread. The running flag ties these steps
 * together: it is set here before the thread starts and cleared by CallbackTask when the request
 * fails, so any start in between is refused.
 */
package app.model;

import kotlin.LazyKt;

import android.text.TextUtils;

import kotlin.collections.CollectionsKt;
import app.util.LocationResult;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.metrics.CacheSettings;

import platform.Context2;

import app.location.AddressFlags;
import app.location.LocationFix;

import app.diagnostics.DiagnosticsHelper;

import app.json.JsonUtils;

import app.location.xml.WirelessXml;

import app.request.ScanSnapshot;

import app.heartbeat.NavigationHelper;

import logging.EventLog;
import logging.EventPayloads;
import logging.Logger2;

import common.CoroutineUtils;

public final class DataTask implements Runnable {
  // Selects the work done in run(); the fields below are shared by both kinds.
  public final int kind;
  public final Object scanSnapshot;
  public final Object baroBias;
  public final Object gpsHistory;
  public final Object baroHistory;
  public final Object context;
  public final boolean fallbackToApFix;
  public final Object target;

  /**
   * The only constructor, so kind is always 0; the fields receive the queue, the snapshot, the
   * bias, the GPS history, the baro history, the fallback flag and a Map that BackgroundTask later
   * passes to BaroAnnotator.apply.
   */
  public DataTask(TopicOperationQueue queue, ScanSnapshot scanSnapshot, BaroBias baroBias, Collection collection, Collection collection2, boolean z, Map map) {
    this.kind = 0;
    this.target = queue;
    this.scanSnapshot = scanSnapshot;
    this.baroBias = baroBias;
    this.gpsHistory = collection;
    this.baroHistory = collection2;
    this.fallbackToApFix = z;
    this.context = map;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        TopicOperationQueue topicOperationQueue = (TopicOperationQueue) this.target;
        ScanSnapshot scanSnapshot = (ScanSnapshot) this.scanSnapshot;
        BaroBias baroBias = (BaroBias) this.baroBias;
        Collection collection = (Collection) this.gpsHistory;
        Collection collection2 = (Collection) this.baroHistory;
        boolean z = this.fallbackToApFix;
        Map map = (Map) this.context;
        // A second start while a request is in flight is dropped rather than queued, and the
        // caller gets no callback for it.
        if (topicOperationQueue.running) {
          ((Logger2) topicOperationQueue.prefs).log(4, "already running");
          return;
        }
        topicOperationQueue.running = true;
        // Wall-clock time is read once, before any logging, and passed to the request builder.
        long currentTimeMillis = System.currentTimeMillis();
        List list = scanSnapshot.wifi;
        BaroSample baroSample = scanSnapshot.baro;
        boolean isEnabled = EventLog.isEnabled();
        List list2 = scanSnapshot.cell;
        LocationFix gpsFix = scanSnapshot.primaryGps;
        // The event-log payload is built only when logging is enabled: each list is mapped element
        // by element, the seven entries are merged, type and name are added, and the merged map's
        // remoteRequest value is what gets written.
        if (isEnabled) {
          ArrayList mapAll = CoroutineUtils.mapAll(list, EventPayloads.apMapper);
          LocationResult apsEntry = new LocationResult("aps", mapAll);
          ArrayList mapAll2 = CoroutineUtils.mapAll(list2, EventPayloads.cellMapper);
          LocationResult cellsEntry = new LocationResult("cells", mapAll2);
          NavigationHelper baroMapper = JsonUtils.baroMapper;
          LinkedHashMap baroMap = baroMapper.toMap(baroSample, null, null);
          LocationResult baroEntry = new LocationResult("baro", baroMap);
          LinkedHashMap baroBiasMap = JsonUtils.toBaroBiasMap(baroBias);
          LocationResult baroBiasEntry = new LocationResult("baroBias", baroBiasMap);
          DiagnosticsHelper gpsMapper = JsonUtils.gpsMapper;
          LinkedHashMap gpsMap = gpsMapper.toMap(gpsFix, null, null);
          LocationResult gpsEntry = new LocationResult("gps", gpsMap);
          ArrayList mapAll3 = CoroutineUtils.mapAll(collection, gpsMapper);
          LocationResult gpsHistoryEntry = new LocationResult("gpsHistory", mapAll3);
          ArrayList mapAll4 = CoroutineUtils.mapAll(collection2, baroMapper);
          LinkedHashMap mergeMaps = CoroutineUtils.mergeMaps(apsEntry, cellsEntry, baroEntry, baroBiasEntry, gpsEntry, gpsHistoryEntry, new LocationResult("baroHistory", mapAll4));
          CoroutineUtils.putEntry(mergeMaps, new LocationResult("type", "baro"));
          CoroutineUtils.putEntry(mergeMaps, new LocationResult("name", "LocationRQ"));
          EventLog.write(CoroutineUtils.getValue(mergeMaps, "remoteRequest"));
        }
        // Guarded so the boxed arguments are built only when level 2 is loggable; baro and gps
        // count as 1 when present and 0 when null, e.g. 12 APs, 3 cells, a baro sample and no fix
        // log as 12, 3, 1, 0.
        if (((Logger2) topicOperationQueue.prefs).isLoggable(2)) {
          ((Logger2) topicOperationQueue.prefs).log(2, "scan data: %d APs, %d cells, %d baro, %d gps", Integer.valueOf(list.size()), Integer.valueOf(list2.size()), Integer.valueOf(baroSample != null ? 1 : 0), Integer.valueOf(gpsFix == null ? 0 : 1));
          ((Logger2) topicOperationQueue.prefs).log(2, "gps history: %d, baro history: %d", Integer.valueOf(collection.size()), Integer.valueOf(collection2.size()));
          ((Logger2) topicOperationQueue.prefs).log(2, "baro bias: " + baroBias);
        }
        AddressFlags addressFlags = AddressFlags.DEFAULT;
        Collections.emptyList();
        // Yields an empty list when there is no GPS fix and a one-element list when there is one.
        List gpsFixes = CollectionsKt.listOfNotNull(gpsFix);
        // A fresh snapshot keeps the wifi list, the cells, the GPS fix list and the baro sample,
        // with two other lists left empty; the builder also gets the bias, both histories, the
        // start time, the fallback flag and cache settings collected from the queue's executor
        // cast to Context2.
        String buildLocationRequest = WirelessXml.buildLocationRequest(addressFlags, new ScanSnapshot(list, Collections.emptyList(), Collections.emptyList(), list2, gpsFixes, baroSample, null, true), baroBias, collection, collection2, false, currentTimeMillis, z, CacheSettings.collect((Context2) topicOperationQueue.executor));
        // Arguments shift against BackgroundTask's field names: the XML lands in scanSnapshot, the
        // baro sample in gpsHistory and the Map in baroHistory, matching the casts in its run.
        // Each request starts its own new Thread.
        new Thread(new BackgroundTask(topicOperationQueue, buildLocationRequest, baroSample, baroBias, map, 0)).start();
        return;
      default:
        // Play measurement's user-property request (DataTaskLibraryKinds) does nothing here.
        return;
    }
  }
}
