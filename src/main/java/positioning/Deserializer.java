/*
 * Routes scan callbacks through untyped fields, each cast at the point of use, so every field must
 * already hold the type its method expects. When a listener is set in memberDeserializer and the
 * provider in context reports itself active, each callback passes its results to the listener
 * first and then to the provider. Otherwise, non-empty results, and any error, call filterScanned,
 * which stores a filtered snapshot in the scan cache and may log counts. openLocalFiles instead
 * reads metadataVersion as a list of paths and opens them into a file collection.
 */
package positioning;

import android.content.Context;
import android.util.Log;

import app.async.LocationEventListener;
import app.async.ProviderApi;
import app.async.ScanCallback;
import app.async.XpsScanner;
import common.CoroutineUtils;
import app.location.LocationFix;
import app.location.TunableConfig;
import logging.EventLog;
import logging.Logger2;
import app.radio2.IndexedCache;
import app.radio2.ScanCache;
import app.request.ScanSnapshot;
import app.util.LocationResult;
import app.wifi.WifiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Holder whose untyped fields serve several unrelated roles: deserialization
 * context, instance factory, process and device info builder, cached settings
 * loader, local file opener and scan collector.
 */
public final class Deserializer
        implements ScanCallback {
    /**
     * Cast to ProviderApi, which is asked whether it is active and then given the forwarded
     * results; openLocalFiles closes it if it is Closeable.
     */
    public Object context;

    /**
     * Set by openLocalFiles; once non-null, later calls skip opening files again.
     */
    public Object containerSource;

    /**
     * Cast to LocationEventListener; its presence is the first condition of canCollect.
     */
    public Object memberDeserializer;

    public Object components;

    public Object nameResolver;

    public Object versionRequirementTable;

    /**
     * Holds an XpsScanner in the scan path but a list of file paths in openLocalFiles.
     */
    public Object metadataVersion;

    public Object typeTable;

    /**
     * Name passed to the file collection; while it is null, openLocalFiles returns at once.
     */
    public Object containingDeclaration;

    public final boolean hasMemberDeserializer() {
        return this.memberDeserializer != null;
    }

    public final boolean canCollect() {
        // Short-circuits, so context is cast only when a listener is present.
        return this.hasMemberDeserializer() && ((ProviderApi) this.context).isActive();
    }

    public final void filterScanned() {
        // Background collection defaults to enabled when the setting is absent.
        if (TunableConfig.getBoolean("BackgroundDataCollectionEnabled", "", true)) {
            ((XpsScanner) this.metadataVersion).filterScans();
            ScanSnapshot scan = ((XpsScanner) this.metadataVersion).snapshot;
            if (scan.hasObservations()) {
                ((ScanCache) this.typeTable).putScan(scan);
                // Verbose counts need both a loggable level and XpsInternalLogEnabled, which
                // defaults to false.
                if (((Logger2) this.components)
                        .isLoggable(2)) {
                    if (TunableConfig.getBoolean("XpsInternalLogEnabled", "", false)) {
                        // The first message reports this snapshot's list sizes; the second reports
                        // cache statistics, filled in argument order.
                        IndexedCache stats = ((ScanCache) this.typeTable).getCurrent();

                        ((Logger2) this.components).log(Log.VERBOSE,
                                "accumulated so far: %d APs, %d BLEs, %d cells, %d GPS",
                                scan.wifi.size(),
                                scan.ble.size(),
                                scan.cell.size(),
                                scan.gps.size());

                        Logger2 logger = (Logger2) this.components;
                        Integer apCount = stats.getApCount();

                        int stationCount;
                        // Reads the size while holding the statistics object's monitor.
                        synchronized (stats) {
                            stationCount = stats.stationCounts.size();
                        }

                        logger.log(Log.VERBOSE,
                                "collected so far: %d APs, %d BLEs, %d cells, %d GPS",
                                apCount,
                                stationCount,
                                stats.getWifiCount(),
                                stats.getTimeCount());
                    }
                }
            }
        }
    }

    @Override
    public final void onDeviceFound(List devices) {
        if (this.canCollect()) {
            ((LocationEventListener) this.memberDeserializer).onWifisUpdate(devices);
            ((ProviderApi) this.context).onDeviceFound(devices);
        } else if (!((ArrayList) devices).isEmpty()) {
            // An empty list takes neither branch; the ArrayList cast requires callers to pass an
            // ArrayList.
            this.filterScanned();
        }
    }

    @Override
    public final void onBeaconsFound(List beacons) {
        if (this.canCollect()) {
            ((LocationEventListener) this.memberDeserializer).onSensorsUpdate((ArrayList) beacons);
            ((ProviderApi) this.context).onBeaconsFound(beacons);
        } else if (!((ArrayList) beacons).isEmpty()) {
            this.filterScanned();
        }
    }

    @Override
    public final void onScanResults(List cells) {
        if (this.canCollect()) {
            ((LocationEventListener) this.memberDeserializer).onCellsUpdate(cells);
            ((ProviderApi) this.context).onScanResults(cells);
        } else if (!((ArrayList) cells).isEmpty()) {
            this.filterScanned();
        }
    }

    @Override
    public final void onFilterUpdate(List beacons) {
        // No else branch: filter updates are dropped while collection is off.
        if (this.canCollect()) {
            ((LocationEventListener) this.memberDeserializer).onBlesUpdate(beacons);
            ((ProviderApi) this.context).onFilterUpdate(beacons);
        }
    }

    @Override
    public final void onError(LocationFix error) {
        if (this.canCollect()) {
            // A paused scanner suppresses forwarding, but unlike the other callbacks, the inactive
            // case calls filterScanned regardless of the error.
            if (!((XpsScanner) this.metadataVersion).paused) {
                ((LocationEventListener) this.memberDeserializer).onSignalUpdate(error);
                ((ProviderApi) this.context).onError(error);
            }
        } else {
            this.filterScanned();
        }
    }

    /**
     * Synchronized so that two callers cannot both build a collection.
     */
    public final synchronized void openLocalFiles() {
        if (this.containingDeclaration == null) {
            return;
        }
        if (this.containerSource == null) {
            List files = (List) this.metadataVersion;
            // With no path list, nothing is opened, but the closing steps below still run.
            if (files != null) {
                ((Logger2) this.components).log(
                        Log.DEBUG, "opening %d local files", files.size());

                ArrayList failed = new ArrayList();

                PositioningFileCollection store =
                        new PositioningFileCollection(
                                TunableConfig.getInt(81, 1, 1024, "MaxOpenedFiles"),
                                (String) this.containingDeclaration);
                // Stored before any file is added, so if addFile throws, later calls will not
                // retry.
                this.containerSource = store;

                // Starting at -1 and incrementing first gives each path its list position, failed
                // ones included; for example, the third path gets index 2.
                int index = -1;
                for (String path : (List<String>) this.metadataVersion) {
                    ++index;
                    if (store.addFile(index, path) == null) {
                        failed.add(path);
                    }
                }

                if (EventLog.isEnabled()) {
                    // The copy keeps metadataVersion intact; removeAll drops every occurrence of a
                    // failed path, including duplicates.
                    List opened = new ArrayList((List) this.metadataVersion);

                    opened.removeAll(failed);

                    EventLog.write(CoroutineUtils.event(
                            "localFiles",
                            new LocationResult("opened", opened),
                            new LocationResult("failed", failed)
                    ));
                }
            }
        }

        // Runs whenever containingDeclaration is set, even if the files were opened earlier.
        closeQuietly(this.memberDeserializer);
        closeQuietly(this.context);
    }

    /**
     * Leaves every field null; callers must fill them before any callback arrives.
     */
    public Deserializer() {}

    /** Closes what can be closed; a failure to close is ignored. */
    public static void closeQuietly(Object resource) {
        // Null and non-Closeable values are skipped; only an IOException from close is swallowed.
        if (resource instanceof java.io.Closeable) {
            try {
                ((java.io.Closeable) resource).close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
