package app.metrics;

import platform.Context2;
import common.CoroutineUtils;
import logging.EventPayloads;
import app.json.JsonUtils;
import app.location.AddressFlags;
import app.location.LocationFix;
import app.location.TunableConfig;
import app.location.WpsStatus;
import app.radio2.ScanCache;
import app.request.ScanSnapshot;
import app.time.ElapsedTime;
import app.util.LocationResult;
import app.util.Receiver;
import app.util.Sender;

import logging.EventLog;
import logging.Logger2;
import logging.ScanMappers;
import net.norvavio.http.RestClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Tracks in-flight remote requests by scan. The plain HashMap is guarded by synchronizing on this
 * manager: sendRequest and collectResponses hold the lock, and removeByFuture runs from inside
 * collectResponses.
 */
public final class RemoteLocationManager {
  public final Logger2 logger = new Logger2("WPS.API.LocationRemote");

  public final RemoteLocationLookup lookup;

  /** The pending requests, keyed by the scan they were sent for. */
  public final HashMap<ScanSnapshot, PendingRequest> pending;

  /**
   * Constructs a new manager.
   *
   * @param queue The scan cache updated when a request completes.
   * @param service The context requests are built with.
   */
  public RemoteLocationManager(ScanCache queue, Context2 service) {
    this.pending = new HashMap<>();
    this.lookup = new RemoteLocationLookup(queue, service);
  }

  /**
   * Sends a remote location determination request on a background thread. Nothing is sent when
   * network mode is not enabled, when too many requests are pending, or when a request for the
   * same scan is pending.
   *
   * @param version The iteration the request belongs to.
   * @param scansCompleted The number of completed scans.
   * @param receiver The receiver called when the request completes.
   * @param key The scan the request is sent for.
   * @param remoteLookup The remote lookup parameters.
   * @return True if the request was sent; false otherwise.
   */
  public synchronized boolean sendRequest(
      int version,
      int scansCompleted,
      Receiver receiver,
      ScanSnapshot key,
      AddressFlags remoteLookup) {
    this.logger.log(2, "trying to send a remote request...");

    final boolean networkEnabled;
    // Read under the RestClient class lock. A null or empty network mode counts as disabled.
    synchronized (RestClient.class) {
      networkEnabled = RestClient.serverUrl != null && !RestClient.serverUrl.isEmpty();
    }

    if (!networkEnabled) {
      this.logger.log(
          2, "can't determine location remotely because network mode is not enabled");
      return false;
    }

    // Once the pending count reaches the MaxRemotePending value, no new request starts.
    if (this.pending.size() >= TunableConfig.getInt(2, 0, 100, "MaxRemotePending")) {
      this.logger.log(
          2,
          "not starting a new request because there are too many pending: %d",
          this.pending.size());
      return false;
    }

    // A request is a duplicate when its scan is an equal key of the pending map.
    if (this.pending.containsKey(key)) {
      this.logger.log(
          2,
          "not starting a new request because there is an outstanding one with the same"
              + " set of scanned info");
      return false;
    }

    // The payload is only built when the event log is enabled, so the mapping cost is skipped
    // otherwise.
    if (EventLog.isEnabled()) {
      final ArrayList aps = CoroutineUtils.mapList(key.wifi, ScanMappers.accessPointMapper);
      final LocationResult apsEntry = new LocationResult("aps", aps);
      final ArrayList cells = CoroutineUtils.mapList(key.cell, ScanMappers.cellMapper);
      final LocationResult cellsEntry = new LocationResult("cells", cells);
      final String lookupText = remoteLookup.toString();
      final LinkedHashMap payload =
          CoroutineUtils.toLinkedMap(apsEntry, cellsEntry, new LocationResult("lookup", lookupText));
      CoroutineUtils.putPair(payload, new LocationResult("name", "LocationRQ"));
      EventLog.write(CoroutineUtils.wrap(payload, "remoteRequest"));
    }

    final var sink = new SinkFutureTask(receiver, new LocationCallable(this.lookup, remoteLookup, key));
    // Each request gets its own daemon thread at one above Thread.NORM_PRIORITY, so an in-flight
    // request never keeps the process alive. The thread count is bounded by MaxRemotePending.
    final var t = new Thread(sink);
    t.setPriority(6);
    t.setDaemon(true);
    t.start();
    var timer = ElapsedTime.now();
    // The entry is added after the thread starts. collectResponses needs the same monitor, so it
    // cannot look for this future until this method returns.
    this.pending.put(
        key, new PendingRequest(sink, version, scansCompleted, remoteLookup, timer));

    if (this.logger.isLoggable(2)) {
      this.logger.log(
          2,
          "started async remote location request (already in flight: %d)",
          this.pending.size());
    }

    return true;
  }

  /**
   * Collects the completed location responses from the server and returns them sorted.
   *
   * @param responses The completed asynchronous location requests.
   * @return The sorted list of location responses.
   */
  public synchronized ArrayList<PrioritizedResult> collectResponses(
      List<Sender> responses) {
    final var result = new ArrayList<PrioritizedResult>(responses.size());
    for (final Sender sender : responses) {
      final Future future = (Future) sender;

      final var pendingResponse = removeByFuture(future);
      if (null == pendingResponse) {
        this.logger.log(2, "entry not found, must have been purged");
        continue;
      }

      // Stays a pair of nulls when get fails, so the status and location list below can both be
      // null.
      var r = new LocationResult(null, null); // default on error or cancelled

      try {
        // A zero timeout never blocks while the lock is held. A task that has not finished is
        // logged as timed out and reported with the null default.
        r = (LocationResult) future.get(0, TimeUnit.NANOSECONDS);
      } catch (CancellationException | InterruptedException ignore) {
      } catch (TimeoutException ex) {
        this.logger.log(4, "timed out getting response");
      } catch (ExecutionException ex) {
        this.logger.logThrowable(2, "location request failed with exception", ex);
      }

      // attach the lookup parameters of the request to every returned location
      if (r.second != null)
        ((List<LocationFix>) r.second).forEach(
            x -> x.lastAddress = ((PendingRequest) pendingResponse.second).remoteLookup);

      if (this.logger.isLoggable(2)) {
        this.logger.log(
            2,
            "remote async response received: %s response=%s",
            pendingResponse.second,
            r);
      }

      // emit RS telemetry
      if (EventLog.isEnabled()) {
        // The status is null when the request failed or was cancelled.
        final WpsStatus status = (WpsStatus) r.first;
        final ArrayList locations =
            CoroutineUtils.mapList((Collection) r.second, JsonUtils.locationMapper);
        EventLog.write(
            EventPayloads.buildEvent(
                "LocationRS",
                status,
                null,
                null,
                CoroutineUtils.toLinkedMap(new LocationResult("locations", locations))));
      }

      result.add(
          new PrioritizedResult(
              (WpsStatus) r.first,
              (List) r.second,
              (ScanSnapshot) pendingResponse.first,
              ((PendingRequest) pendingResponse.second).version,
              ((PendingRequest) pendingResponse.second).scansCompleted));
    }

    // A null comparator sorts by the natural order of PrioritizedResult.
    result.sort(null);
    return result;
  }

  /**
   * Removes a pending request by future handle, and returns the key and value for further
   * processing.
   *
   * @param future The handle of the request that is pending.
   * @return The key/value pair of the removed entry, or null if none matched.
   */
  public LocationResult removeByFuture(Future future) {
    var iterator = this.pending.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<ScanSnapshot, PendingRequest> entry = iterator.next();

      // Compared by identity, because each pending entry holds the exact task that was started.
      if (entry.getValue().future == future) {
        final var key = entry.getKey();
        final var value = entry.getValue();
        final var result = new LocationResult(key, value);
        // Removed through the iterator so the map is not changed mid-iteration. Only the first
        // match is removed.
        iterator.remove();

        return result;
      }
    }
    return null;
  }
}
