/*
 * Routes location-request callbacks to one of three owners chosen by kind: 0 casts target to
 * BackgroundLocationProvider, 2 to Deserializer, and any other value to LocationProvider. Most
 * callbacks log their arrival and drop the event as a late callback when the owner has no active
 * request; otherwise they forward it to the owner's user listener. The background owner also feeds
 * accepted fixes into its geofencing state and, on completion, plans the next periodic run. The
 * default owner can rewrite a fix's altitude from a barometer reading taken relative to its last
 * remote location, or queue a remote altitude request instead. The plain scan-update callbacks do
 * nothing for any kind.
 */
package app.async;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.scheduling.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.lock.Lock;
import app.location.LocationFix;
import app.location.LocationResult;
import app.location.Position;
import app.location.Venue;
import app.location.TunableConfig;
import app.location.WpsStatus;
import app.util.CellFilter;
import app.util.ScanUtils;
import app.util.TaggedWrapper;
import filters.TriggeredGeofenceFilter;
import positioning.Deserializer;
import logging.EventLog;
import logging.Logger;
import app.time.ElapsedTime;
import app.telemetry.GeoFencingConverter;
import app.telemetry.GeoFencingState;
import app.model.BaroBias;
import app.model.BaroSample;
import app.model.DataTask;
import app.model.TopicOperationQueue;
import app.request.ScanSnapshot;
import app.radio2.ScanCache;
import support.GeofenceCheck;
import app.json.JsonUtils;
import baro.BaroAnnotator;

/**
 * The target must match kind, because every method casts it without checking; a mismatched pair
 * fails with ClassCastException on the first callback that reaches the cast.
 */
public final class ListenerDispatcher implements LocationRequestListener {
   /**
    * Selects the branch in every switch below; any value other than 0 and 2 takes the
    * LocationProvider path.
    */
   public final int kind;
   public final Object target;

   public ListenerDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public int getSignalCount(LocationFix newLocation) {
      // Only the baro path changes this. It stays the incoming fix after a successful
      // extrapolation and is set to null on every failure, and null sends the fix down the
      // remote-request path further on.
      LocationFix forwarded = newLocation;
      // The starting value is returned for late callbacks. The background branch logs 2 as
      // WPS_STOP.
      int result = 2;
      LocationFix noLocation = null;
      switch(this.kind) {
      case 0:
         BackgroundLocationProvider background = (BackgroundLocationProvider)this.target;
         ActivityUtils executor = background.scheduler;
         background.log.log(2, "onLocation: " + newLocation);
         // With no active request the fix is only logged; the user listener and the geofence state
         // are left untouched.
         if (!background.hasRequest()) {
            background.log.log(5, "not running - late callback");
         } else {
            // The user listener sees the fix before the geofence filter runs, so it still receives
            // fixes that the filter rejects.
            result = background.activeRequest.getSignalCount(newLocation);
            GeoFencingState state = background.observer;
            // Locks the same state object that onReset locks while reading geofences and the
            // stored fix, so the two never see a half-updated state.
            synchronized(state) {
               // Rejects a fix of type 1 that reports no satellites, and a GPS-provider fix whose
               // accuracy exceeds 200; for example, a GPS fix with accuracy 250 is dropped here,
               // while one with exactly 200 passes.
               if (newLocation.getFixType() == 1 && newLocation.getSatelliteCount() <= 0 || newLocation.isGpsProvider() && newLocation.getAccuracy() > 200) {
                  state.client.log(2, "discarding unreliable location: " + newLocation);
               } else {
                  LocationFix last = state.callback;
                  // A fix whose timing compares greater than the stored fix's timing is logged as
                  // old and not stored; with no stored fix, the first reliable fix is always
                  // accepted.
                  if (last != null && newLocation.timing.compareTo(last.timing) > 0) {
                     state.client.log(2, "discarding old location: %s (last location: %s)", newLocation, state.callback);
                  } else {
                     state.client.log(2, "location was updated: " + newLocation);
                     // The stored fix is what onReset checks before it computes geofence timing.
                     state.callback = newLocation;
                     // Iterates over a copy of the geofence set so that the shared set is not
                     // walked directly.
                     Iterator iterator = new HashSet<>(state.geofences).iterator();
                     if (iterator.hasNext()) {
                        GeofenceCheck.check(iterator.next());
                        state.client.isLoggable(2);
                        throw null;
                     }
                     EventLog.isEnabled();
                  }
               }
            }

            // A WPS_STOP verdict marks the provider as aborting, so onReset completes it instead
            // of scheduling another run.
            if (result == 2) {
               background.log.log(2, "user callback returned WPS_STOP");
               background.aborting = true;
            }
         }

         return result;
      case 2:
         Deserializer deserializer = (Deserializer)this.target;
         Object table = deserializer.versionRequirementTable;
         ((Logger)deserializer.components).log(2, "onLocation: " + newLocation);
         if (!deserializer.hasMemberDeserializer()) {
            ((Logger)deserializer.components).log(5, "not running - late callback");
         } else {
            // The final fix goes to the event log only when logging is enabled and a member
            // listener exists, because this check sits inside the running branch.
            if (EventLog.isEnabled()) {
               EventLog.write(JsonUtils.toJson(newLocation, "skyhook_final"));
            }

            // The member listener's verdict becomes the return value; without a member the default
            // 2 is returned.
            result = ((LocationRequestListener)deserializer.memberDeserializer).getSignalCount(newLocation);
         }

         return result;
      default:
         LocationProvider provider = (LocationProvider)this.target;
         ActivityUtils providerExecutor = provider.scheduler;
         provider.logger.log(2, "onLocation (XY): " + newLocation);
         if (!provider.isRunning()) {
            provider.logger.log(5, "not running - late callback");
         } else {
            LocationRequest request = provider.request;
            // Without the altitude flag, the fix goes to the user listener unchanged.
            if (!request.altitude) {
               result = request.provider.getSignalCount(newLocation);
            } else {
               // The bias is read at the current wall-clock time and may be null. When present,
               // its JSON can replace the tunable window and distance limits below.
               BaroBias bias = provider.gpsListener.store.readExpiringInfo(System.currentTimeMillis());
               BaroSample baroReading = provider.baroReading;
               // Without any barometer reading nothing can be extrapolated, so the fix is
               // forwarded as is and no remote request is made.
               if (baroReading == null) {
                  provider.logger.log(5, "no baro readings collected");
                  result = provider.request.provider.getSignalCount(newLocation);
               } else {
                  // Extrapolation needs a last remote location that exists, has an altitude, and
                  // carries a Double under the extras key "baroReadingValue", which serves as the
                  // reference pressure P0.
                  Position remote = provider.lastLocation;
                  Logger logger = provider.logger;
                  if (remote == null) {
                     logger.log(2, "no remote location has been determined yet");
                     forwarded = null;
                  } else if (!remote.hasAltitude()) {
                     logger.log(4, "last remote location didn't have altitude");
                     forwarded = null;
                  } else {
                     LocationResult remoteExtras = provider.lastLocation;
                     Object value;
                     Double baroValue;
                     // The instanceof test also rejects a missing key and values stored as any
                     // type other than Double.
                     if (remoteExtras.hasExtras() && (value = remoteExtras.extras.get("baroReadingValue")) instanceof Double) {
                        baroValue = (Double)value;
                     } else {
                        baroValue = null;
                     }

                     if (baroValue == null) {
                        logger.log(4, "last remote location didn't have baro value");
                        forwarded = null;
                     } else {
                        // With the default of true the tunables win, and the bias JSON values are
                        // ignored.
                        boolean overrideConfig = TunableConfig.getBoolean("OverrideBaroExtrapolationConfig", "", true);
                        long age = provider.lastLocation.timing.age();
                        // The default window is 300000 ms, clamped to zero or above. The JSON
                        // "wrsRefExpiration" is multiplied by 1000, so a value of 120 gives 120000
                        // ms. A missing key raises JSONException and keeps the tunable value.
                        Long extrapolationWindow = TunableConfig.getLong("BaroMaxExtrapolationWindow", 300000L, 0L, Long.MAX_VALUE);
                        if (bias != null) {
                           JSONObject config = bias.json;
                           if (config != null && !overrideConfig) {
                              try {
                                 extrapolationWindow = config.getLong("wrsRefExpiration") * 1000L;
                              } catch (JSONException e) {
                              }
                           }
                        }

                        long maxAge = extrapolationWindow;
                        if (logger.isLoggable(2)) {
                           logger.log(2, "last remote location age: %s (max: %s)", ActivityUtils.formatDuration(age), ActivityUtils.formatDuration(extrapolationWindow));
                        }

                        // The comparison is strict, so a remote location exactly as old as the
                        // window is still used.
                        if (age > maxAge) {
                           logger.log(2, "last remote location is too old");
                           forwarded = null;
                        } else {
                           double distance = ScanUtils.distanceBetween(provider.lastLocation, newLocation);
                           // The default limit is 100, and "aglValidDist" from the bias JSON
                           // replaces it unscaled. A missing key keeps the tunable value.
                           Double maxDistance = TunableConfig.getDouble("BaroMaxExtrapolationDistance", 100.0, 0.0, Double.MAX_VALUE);
                           if (bias != null) {
                              JSONObject config = bias.json;
                              if (config != null && !overrideConfig) {
                                 try {
                                    maxDistance = config.getDouble("aglValidDist");
                                 } catch (JSONException e) {
                                 }
                              }
                           }

                           double maxDistanceValue = maxDistance;
                           if (logger.isLoggable(2)) {
                              logger.log(2, "distance traveled from remote location: %.1fm (max: %.1fm)", distance, maxDistance);
                           }

                           // A distance equal to the limit still extrapolates; only a larger
                           // distance falls through to the remote path.
                           if (!(distance > maxDistanceValue)) {
                              double pressure = baroReading.pressure;
                              // altitude difference derived from the pressure ratio (hypsometric formula)
                              double diff = (TunableConfig.getDouble("BaroDefaultTemperature", 0.0, -273.15, 1000.0) + 273.15) * (Math.pow(baroValue / baroReading.pressure, 0.19022256039566293) - 1.0) / 0.0065;
                              // The fix is changed in place, so forwarded, which is the same
                              // object, carries the new altitude. Example: if P0 equals the
                              // current pressure, the ratio is 1, pow gives 1 and diff is 0,
                              // leaving the remote altitude unchanged; a current pressure below P0
                              // gives a ratio above 1 and a positive diff.
                              newLocation.altitude = provider.lastLocation.getAltitude() + diff;
                              // Altitude accuracy is copied only when the remote location has one;
                              // otherwise the fix keeps its own value.
                              if (provider.lastLocation.hasAltitudeAccuracy()) {
                                 newLocation.altitudeAccuracy = provider.lastLocation.getAltitudeAccuracy();
                              }

                              Double ellipsoidAltitude = provider.lastLocation.ellipsoidAltitude;
                              double zero = 0.0;
                              // The ellipsoid and MSL altitudes are shifted by the same diff when
                              // the remote location has them. The geoid height is copied below
                              // without any shift.
                              if (ellipsoidAltitude != null) {
                                 newLocation.ellipsoidAltitude = (ellipsoidAltitude != null ? ellipsoidAltitude.doubleValue() : 0.0) + diff;
                              }

                              Double mslAltitude = provider.lastLocation.mslAltitude;
                              if (mslAltitude != null) {
                                 newLocation.mslAltitude = (mslAltitude != null ? mslAltitude.doubleValue() : 0.0) + diff;
                              }

                              Double geoidHeight = provider.lastLocation.geoidHeight;
                              if (geoidHeight != null) {
                                 newLocation.geoidHeight = geoidHeight != null ? geoidHeight.doubleValue() : zero;
                              }

                              BaroAnnotator.apply(newLocation, baroReading, bias, null);
                              if (logger.isLoggable(2)) {
                                 logger.log(2, "P0=%f, P=%f, diff=%f", baroValue, pressure, diff);
                                 logger.log(2, "extrapolated location: " + newLocation);
                              }
                           } else {
                              logger.log(2, "traveled too far from last remote location");
                              forwarded = null;
                           }
                        }
                     }
                  }

                  // A non-null value here means extrapolation succeeded, because every failure
                  // above set it to null.
                  if (forwarded != null) {
                     result = provider.request.provider.getSignalCount(forwarded);
                  } else {
                     // Rebuilds a snapshot from the scanner session's wifi, ranged wifi, BLE, cell
                     // lists and fallback GPS, together with the current baro sample. The primary
                     // GPS fix is included only while the session is not paused.
                     BaroSample sample = provider.baroReading;
                     XpsScanner session = provider.cellSession;
                     ScanSnapshot snapshot = session.snapshot;
                     LocationFix gpsFix = !session.paused ? snapshot.primaryGps : noLocation;
                     Collections.emptyList();
                     Collections.emptyList();
                     Collections.emptyList();
                     Collections.emptyList();
                     Collections.emptyList();
                     List wifi = snapshot.wifi;
                     List ranged = snapshot.rangedWifi;
                     List ble = snapshot.ble;
                     List cells = snapshot.cell;
                     LocationFix fallback = snapshot.fallbackGps;
                     List gpsFixes = ScanUtils.listOfNotNull(gpsFix);
                     ScanSnapshot newSnapshot = new ScanSnapshot(wifi, ranged, ble, cells, gpsFixes, sample, fallback, true);
                     // Time keys and location keys come from the GPS listener's current buffer
                     // only when the session is not paused and the listener is ready; otherwise
                     // both are empty.
                     Collection pendingCal = provider.cellSession.paused ? Collections.emptyList() : (provider.gpsListener.isReady() ? provider.gpsListener.buffer.getCurrent().getTimeKeys() : Collections.emptyList());
                     Collection pendingSet = provider.cellSession.paused ? Collections.emptyList() : (provider.gpsListener.isReady() ? provider.gpsListener.buffer.getCurrent().getLocationKeys() : Collections.emptyList());
                     // With no bias and either key set empty, initial calibration needs a GPS fix
                     // with an altitude. Without one, the fix is forwarded unchanged and returned
                     // directly, and no remote request is made.
                     if (bias == null && (pendingSet.isEmpty() || pendingCal.isEmpty())) {
                        Position expecting = newSnapshot.primaryGps;
                        if (expecting == null) {
                           provider.logger.log(2, "no gps fix for initial calibration");
                           provider.logger.log(2, "not enough data for remote altitude");
                           return provider.request.provider.getSignalCount(newLocation);
                        }

                        if (!expecting.hasAltitude()) {
                           provider.logger.log(2, "no gps altitude for initial calibration");
                           provider.logger.log(2, "not enough data for remote altitude");
                           return provider.request.provider.getSignalCount(newLocation);
                        }
                     }

                     // The flag stops a second remote request while one is in flight. onReset also
                     // reads it and defers completion while it is set.
                     if (provider.remoteRequestPending) {
                        provider.logger.log(4, "request is already pending");
                     } else {
                        provider.logger.log(2, "determining altitude remotely");
                        provider.remoteRequestPending = true;
                        boolean emergency = provider.request.emergency;
                        Map extras = newLocation.extras;
                        // The DataTask carries the snapshot, bias, both key sets, the emergency
                        // flag and the fix extras, and is handed to the queue's executor, so this
                        // callback does not wait for the remote answer.
                        TopicOperationQueue queue = provider.baroClient;
                        ((ActivityUtils)queue.separator).execute(new DataTask(queue, newSnapshot, bias, pendingCal, pendingSet, emergency, extras));
                     }

                     // Returns 1 whether a request was just issued or one was already pending. In
                     // this path the user listener is not called with the fix.
                     result = 1;
                  }
               }
            }
         }

         return result;
      }
   }

   @Override
   public int getStatusCode(WpsStatus status) {
      // Returned unchanged for late callbacks. In the background branch a listener result of 2
      // sets aborting, the same way getSignalCount does.
      int status2 = 2;
      switch(this.kind) {
      case 0:
         BackgroundLocationProvider background = (BackgroundLocationProvider)this.target;
         ActivityUtils executor = background.scheduler;
         background.log.log(2, "onError: " + status);
         if (!background.hasRequest()) {
            background.log.log(5, "not running - late callback");
         } else {
            status2 = background.activeRequest.getStatusCode(status);
            if (status2 == 2) {
               background.log.log(2, "user callback returned WPS_STOP");
               background.aborting = true;
            }
         }

         return status2;
      case 2:
         Deserializer deserializer = (Deserializer)this.target;
         Object table = deserializer.versionRequirementTable;
         ((Logger)deserializer.components).log(2, "onError: " + status);
         if (!deserializer.hasMemberDeserializer()) {
            ((Logger)deserializer.components).log(5, "not running - late callback");
         } else {
            // The member listener's status result is returned as is.
            status2 = ((LocationRequestListener)deserializer.memberDeserializer).getStatusCode(status);
         }

         return status2;
      default:
         LocationProvider provider = (LocationProvider)this.target;
         ActivityUtils providerExecutor = provider.scheduler;
         provider.logger.log(2, "onError: " + status);
         if (!provider.isRunning()) {
            provider.logger.log(5, "not running - late callback");
         } else {
            // The default owner passes the status code through with no side effects of its own.
            status2 = provider.request.provider.getStatusCode(status);
         }

         return status2;
      }
   }

   @Override
   public void onFix(Venue venue) {
      // Venues are forwarded only while the owner is running; there is no return value to report.
      switch(this.kind) {
      case 0:
         BackgroundLocationProvider background = (BackgroundLocationProvider)this.target;
         ActivityUtils executor = background.scheduler;
         background.log.log(2, "onVenue: " + venue);
         if (!background.hasRequest()) {
            background.log.log(5, "not running - late callback");
         } else {
            background.activeRequest.onFix(venue);
         }

         return;
      case 2:
         Deserializer deserializer = (Deserializer)this.target;
         Object table = deserializer.versionRequirementTable;
         ((Logger)deserializer.components).log(2, "onVenue: " + venue);
         if (!deserializer.hasMemberDeserializer()) {
            ((Logger)deserializer.components).log(5, "not running - late callback");
         } else {
            ((LocationRequestListener)deserializer.memberDeserializer).onFix(venue);
         }

         return;
      default:
         LocationProvider provider = (LocationProvider)this.target;
         ActivityUtils providerExecutor = provider.scheduler;
         provider.logger.log(2, "onVenue: " + venue);
         if (!provider.isRunning()) {
            provider.logger.log(5, "not running - late callback");
         } else {
            provider.request.provider.onFix(venue);
         }

      }
   }

   @Override
   public void setEnabled(boolean active) {
      // Kind 0 ignores status changes entirely: nothing is logged or forwarded.
      switch(this.kind) {
      case 0:
         break;
      case 2:
         Deserializer deserializer = (Deserializer)this.target;
         Object table = deserializer.versionRequirementTable;
         ((Logger)deserializer.components).log(2, "onStatus: active=" + active);
         // The early break skips all three updates below, so a late status change does not touch
         // the scanner or the logger.
         if (!deserializer.hasMemberDeserializer()) {
            ((Logger)deserializer.components).log(5, "not running - late callback");
            break;
         }

         ((XpsScanner)deserializer.metadataVersion).setSuspended(active);
         ((Logger)((ScanCache)deserializer.typeTable).host).disabled = !active;
         ((LocationRequestListener)deserializer.memberDeserializer).setEnabled(active);
         break;
      default:
         LocationProvider provider = (LocationProvider)this.target;
         ActivityUtils providerExecutor = provider.scheduler;
         provider.logger.log(2, "onStatus: active=" + active);
         if (!provider.isRunning()) {
            provider.logger.log(5, "not running - late callback");
         } else {
            // The barometer reader follows the active status only when altitude was requested.
            if (provider.request.altitude) {
               if (active) {
                  provider.logger.log(2, "starting baro reader", new Object[0]);
                  // Clears the previous reading so that getSignalCount takes its no-baro-readings
                  // path until a new reading is set; the reader is then started with 1000L.
                  provider.baroReading = null;
                  provider.altitudeReader.start(1000L);
               } else {
                  provider.logger.error("stopping baro reader", new Object[0]);
                  provider.altitudeReader.stop();
               }
            }

            // The user listener receives the status after the barometer reader has been started or
            // stopped.
            provider.request.provider.setEnabled(active);
         }

      }
   }

   /**
    * This method and the three below have empty bodies, so these scan updates are dropped for
    * every kind.
    */
   @Override
   public void onSignalUpdate(LocationFix newLocation) {
   }

   @Override
   public void onBlesUpdate(List localBles) {
   }

   @Override
   public void onWifisUpdate(List localWifis) {
   }

   @Override
   public void onCellsUpdate(List localCells) {
   }

   @Override
   public void onReset() {
      // On completion, each owner either finishes or, for the background owner, can arrange
      // another run.
      switch(this.kind) {
      case 0:
         BackgroundLocationProvider background = (BackgroundLocationProvider)this.target;
         ActivityUtils executor = background.scheduler;
         background.log.log(2, "onComplete");
         if (!background.hasRequest()) {
            background.log.log(5, "not running - late callback");
         } else {
            // The user request is disabled first; the provider then either completes or schedules
            // another run.
            background.activeRequest.setEnabled(false);
            // Aborting takes priority over background mode, so a WPS_STOP verdict ends the cycle
            // even when an interval is set.
            if (background.aborting) {
               background.log.log(2, "xps is aborting");
               background.complete();
            } else if (background.intervalMillis > 0L) {
               background.log.log(2, "in background mode - scheduling next");
               // Re-reads the target and checks for a request again before scheduling.
               BackgroundLocationProvider scheduled = (BackgroundLocationProvider)this.target;
               if (!scheduled.hasRequest()) {
                  scheduled.log.log(4, "not running");
               } else {
                  if (scheduled.intervalMillis > 0L) {
                     ElapsedTime lastFix = scheduled.lastFix;
                     if (lastFix != null) {
                        // untilLocation is the interval minus the time since the last fix, floored
                        // at zero. For example, an interval of 60000 with 45000 elapsed gives
                        // 15000, and 70000 elapsed gives 0.
                        long elapsed = lastFix.age();
                        long untilLocation = Math.max(0L, scheduled.intervalMillis - elapsed);
                        GeoFencingState state = scheduled.observer;
                        ElapsedTime.now();
                        long untilGeofence;
                        synchronized(state) {
                           boolean empty = state.geofences.isEmpty();
                           // Stays at Long.MAX_VALUE when there are no geofences or all of them
                           // are triggered, so it has no effect on the minimum below.
                           untilGeofence = Long.MAX_VALUE;
                           if (empty) {
                              state.client.log(2, "no geofences exist");
                           } else {
                              if (state.callback == null || !state.triggered.isEmpty()) {
                                 state.client.log(2, "no last known location when geofences exist");
                                 GeofenceCheck.check(Collections.min(state.geofences, new GeoFencingConverter(state)));
                                 throw null;
                              }

                              HashSet geofences = state.geofences;
                              TaggedWrapper wrapper = TaggedWrapper.of(new TriggeredGeofenceFilter());
                              ArrayList pending = ScanUtils.filter(new CellFilter(geofences, wrapper));
                              if (pending.isEmpty()) {
                                 state.client.log(2, "all geofences are triggered");
                              } else {
                                 ArrayList<Long> times = new ArrayList<>(pending.size());
                                 Iterator iterator = pending.iterator();
                                 if (iterator.hasNext()) {
                                    GeofenceCheck.check(iterator.next());
                                    throw null;
                                 }

                                 Long smallest = Collections.min(times);
                                 untilGeofence = smallest;
                                 state.client.log(2, "using smallest time to scan: " + ActivityUtils.formatDuration(smallest));
                              }
                           }
                        }

                        // The geofence floor defaults to 5000 ms and is clamped between 1000 and
                        // 604800000 ms.
                        long floor = TunableConfig.getLong("GeofencePeriodFloor", 5000L, 1000L, 604800000L);
                        if (scheduled.log.isLoggable(2)) {
                           scheduled.log.log(2, "time to next geofence: %s (min: %s)", ActivityUtils.formatDuration(untilGeofence), ActivityUtils.formatDuration(floor));
                        }

                        // Example: untilLocation 15000 with no geofence time gives a geofenceDelay
                        // of Long.MAX_VALUE and a delay of 15000. A geofence time of 2000 under a
                        // floor of 5000 gives a geofenceDelay of 5000, so the delay becomes 5000.
                        long geofenceDelay = Math.max(floor, untilGeofence);
                        long delay = Math.min(untilLocation, geofenceDelay);
                        if (scheduled.log.isLoggable(2)) {
                           scheduled.log.log(2, "time to next location: %s, geofence: %s", ActivityUtils.formatDuration(untilLocation), ActivityUtils.formatDuration(geofenceDelay));
                           scheduled.log.log(2, "scheduling next in: %s (elapsed since last: %s)", ActivityUtils.formatDuration(delay), ActivityUtils.formatDuration(elapsed));
                        }

                        // Returns right after scheduling, so the bad-state log below runs only
                        // when the interval is not positive or no last fix time exists.
                        scheduled.alarm.schedule(delay);
                        return;
                     }
                  }

                  scheduled.log.log(5, "scheduleNext() called in a bad state");
               }
            } else {
               background.log.log(2, "not in background mode - completing");
               background.complete();
            }
         }
         break;
      case 2:
         Deserializer deserializer = (Deserializer)this.target;
         Object table = deserializer.versionRequirementTable;
         ((Logger)deserializer.components).log(2, "onComplete");
         if (!deserializer.hasMemberDeserializer()) {
            ((Logger)deserializer.components).log(5, "not running - late callback");
         } else {
            Deserializer current = (Deserializer)this.target;
            // Checks the member again on the re-read target before completing it.
            if (current.hasMemberDeserializer()) {
               ((Logger)current.components).log(2, "completing");
               ((LocationRequestListener)current.memberDeserializer).onReset();
               // Clearing the member after its onReset makes any later callback for this owner
               // take the late-callback path.
               current.memberDeserializer = null;
               ((XpsScanner)current.metadataVersion).onEnabledChanged(true, true, true, true, true, true);
               // acquires and releases the class lock only
               synchronized(Lock.class) {
               }
            }
         }
         break;
      default:
         LocationProvider provider = (LocationProvider)this.target;
         ActivityUtils providerExecutor = provider.scheduler;
         provider.logger.log(2, "onComplete");
         if (!provider.isRunning()) {
            provider.logger.log(5, "not running - late callback");
         } else if (!provider.remoteRequestPending) {
            provider.logger.log(2, "no pending remote request");
            provider.complete();
         } else {
            provider.logger.log(2, "waiting for the ongoing remote request to complete");
         }
      }

   }

   @Override
   public void onProviderData(String provider, List dataList) {
      switch(this.kind) {
      case 0:
         BackgroundLocationProvider background = (BackgroundLocationProvider)this.target;
         ActivityUtils executor = background.scheduler;
         background.log.log(2, "onSensorData");
         if (!background.hasRequest()) {
            background.log.log(5, "not running - late callback");
         } else {
            // Sensor data is forwarded without change while a request is active.
            background.activeRequest.onProviderData(provider, dataList);
         }

         return;
      case 2:
         Deserializer deserializer = (Deserializer)this.target;
         Object table = deserializer.versionRequirementTable;
         ((Logger)deserializer.components).log(2, "onSensorData");
         if (!deserializer.hasMemberDeserializer()) {
            ((Logger)deserializer.components).log(5, "not running - late callback");
         } else {
            ((LocationRequestListener)deserializer.memberDeserializer).onProviderData(provider, dataList);
         }

         return;
      default:
         LocationProvider locationProvider = (LocationProvider)this.target;
         ActivityUtils providerExecutor = locationProvider.scheduler;
         locationProvider.logger.log(2, "onSensorData");
         if (!locationProvider.isRunning()) {
            locationProvider.logger.log(5, "not running - late callback");
         } else {
            locationProvider.request.provider.onProviderData(provider, dataList);
         }

      }
   }

   @Override
   public void onSensorsUpdate(ArrayList localSensors) {
   }

   @Override
   public void onScanBatch(ArrayList localBles, ArrayList localWifis, ArrayList localCells) {
      // Located-beacon batches are forwarded as three lists, in the same order for every kind, and
      // only while the owner is running.
      switch(this.kind) {
      case 0:
         BackgroundLocationProvider background = (BackgroundLocationProvider)this.target;
         ActivityUtils executor = background.scheduler;
         background.log.log(2, "onLocatedBeacons");
         if (!background.hasRequest()) {
            background.log.log(5, "not running - late callback");
         } else {
            background.activeRequest.onScanBatch(localBles, localWifis, localCells);
         }

         return;
      case 2:
         Deserializer deserializer = (Deserializer)this.target;
         Object table = deserializer.versionRequirementTable;
         ((Logger)deserializer.components).log(2, "onLocatedBeacons");
         if (!deserializer.hasMemberDeserializer()) {
            ((Logger)deserializer.components).log(5, "not running - late callback");
         } else {
            ((LocationRequestListener)deserializer.memberDeserializer).onScanBatch(localBles, localWifis, localCells);
         }

         return;
      default:
         LocationProvider provider = (LocationProvider)this.target;
         ActivityUtils providerExecutor = provider.scheduler;
         provider.logger.log(2, "onLocatedBeacons");
         if (!provider.isRunning()) {
            provider.logger.log(5, "not running - late callback");
         } else {
            provider.request.provider.onScanBatch(localBles, localWifis, localCells);
         }

      }
   }
}
