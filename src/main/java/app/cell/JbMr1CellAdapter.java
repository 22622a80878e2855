package app.cell;

import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;


import app.collect.EventDispatcher;
import app.location.TunableConfig;
import debug.DebugFlags;
import platform.Context2;
import app.time.ElapsedTime;
import app.util.CellTowerUtils;
import app.util.LocationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Cell adapter for JBMR1 and later.
 */
public final class JbMr1CellAdapter extends CellAdapter {

    /** runs cell updates either immediately or throttled */
    public final EventDispatcher throttle = new EventDispatcher(18);

    /** currently receiving CDMA cell updates */
    public final boolean cdmaEnabled;

    /** provide timing advance information to backend if available */
    public final boolean timingAdvanceEnabled;

    /** last reported network type */
    public int lastNetworkType = 0;

    /** keys of the cells in the last update */
    public Set<CellResultPair> cachedCellKeys = Collections.emptySet();

    /** last update list of cells */
    public Set<CellSample> lastCells = Collections.emptySet();

    /** previous cells, moved to the cache on state change */
    public Set<CellSample> previousCells = Collections.emptySet();

    /** list of previous cells to return on the next fill */
    public final ArrayList<CellSample> cachedCells = new ArrayList<>(10);

    /**
     * @param context application context wrapper
     */
    public JbMr1CellAdapter(Context2 context) {
        super(context);

        // note: these are read once when the adapter is created
        cdmaEnabled = TunableConfig.getBoolean("CdmaEnabled", "xps.cell.cdma",
            DebugFlags.DEFAULT_CDMA_ENABLED);
        timingAdvanceEnabled = TunableConfig.getBoolean("UseCellTimingAdvance",
            "xps.cell.timing_advance", true);
    }

    /**
     * @see CellAdapter#getName()
     */
    @Override
    public String getName() {
        return "androidNative:JBMR1CellAdapter";
    }

    /**
     * Creates a listener for cell updates together with its event mask.
     *
     * @see CellAdapter#createCellResult()
     */
    @Override
    public LocationResult createCellResult() {
        // 1281: service state, signal strength and cell info events
        return new LocationResult(new CellInfoListener(this), 1281);
    }

    /**
     * Moves the previous cells to the cache and clears them.
     */
    @Override
    public synchronized void onLostService() {
        log.error("clearing last cells");
        // Caching must happen before the clear below; clearing first would leave nothing to move
        // into cachedCells.
        cachePreviousCells();
        if (previousCells != null) {
            previousCells.clear();
        }
    }

    /**
     * @see CellAdapter#handleServiceState(ServiceState)
     */
    @Override
    public synchronized void handleServiceState(final ServiceState state) {
        try {
            // The base handler runs first. A throw from it or from the telephony calls lands in
            // the catch and leaves lastNetworkType unchanged.
            super.handleServiceState(state);
            int newNetworkType = telephony.getNetworkType();
            log.log(Log.VERBOSE, "network type changed from %s to %s", lastNetworkType,
                newNetworkType);

            // clear last cells on CDMA network type change
            if (telephony.getPhoneType() ==
                TelephonyManager.PHONE_TYPE_CDMA && newNetworkType != lastNetworkType) {
                // Only CDMA phones drop their cells on a type change. The comparison uses the type
                // from before this call, so lastNetworkType must be written after it.
                onLostService();
            }

            // update references on success
            lastNetworkType = newNetworkType;
        } catch (Throwable thr) {
            log.logThrowable(Log.WARN, "exception in onServiceStateChanged()", thr);
        }
    }

    /**
     * Reads all cell info from the phone and schedules a cell update unless every cell is cached.
     */
    public synchronized void onCellInfoChanged() {
        try {
            if (log.isLoggable(Log.VERBOSE)) {
                log.log(Log.VERBOSE, "cell info list is null, invoking getAllCellInfo");
            }

            // can return null
            List<CellInfo> allCellInfo = telephony.getAllCellInfo();

            // process list by type, while filtering from cache
            TreeSet<CellSample> cells = new TreeSet<>(CellInfoSource.cacheFilter);
            // Collects the keys of this scan; they replace cachedCellKeys only if the update goes
            // ahead.
            HashSet<CellResultPair> cachedCellSet = new HashSet<>();
            int skipped = 0;
            if (allCellInfo != null) {
                skipped = addCellInfos(allCellInfo, cells, cachedCellSet);
                // The fallback runs only when nothing was skipped, and addFallbackLteCell also
                // requires cells to be empty.
                if (skipped <= 0) {
                    // fall back to the hidden LTE cell id
                    skipped = addFallbackLteCell(allCellInfo, cells, cachedCellSet);
                }
            }

            // check if anything changed
            if (cells.isEmpty() && skipped > 0) {
                log.log(Log.VERBOSE, "skipping update because all cell info is cached");
                return;
            }

            // update immediately when empty or when a single cell changed
            Set<CellSample> lastScan = lastCells;
            // Example: last scan {A} and new scan {B} runs now, but new scan {A, B}, or a last
            // scan of two cells, is throttled. An empty scan also runs now.
            boolean updateNow = cells.isEmpty() || (cells.size() <= 1
                && lastScan.size() <= 1 && !lastScan.equals(cells));

            // remember keys and cells for the next scan
            cachedCellKeys = cachedCellSet;
            // When every cell was cached the method returned above, so cachedCellKeys and
            // lastCells keep the earlier scan's values.
            lastCells = cells;
            CellListUpdate cellUpdate = new CellListUpdate(2, this, cells, updateNow);
            if (updateNow) {
                throttle.runNow(cellUpdate);
            } else {
                throttle.scheduleThrottled(cellUpdate);
            }
        } catch (Throwable thr) {
            log.logThrowable(Log.WARN, "exception in onCellInfoChanged", thr);
        }
    }

    /**
     * @see CellAdapter#fillCells(List)
     */
    @Override
    public synchronized void fillCells(List result) {
        // add cached cells
        result.addAll(cachedCells);

        // add previous cells
        if (previousCells != null) {
            result.addAll(previousCells);
        }

        // clear the cache for the next scan
        cachedCells.clear();
    }

    /**
     * Adds samples for LTE and CDMA cells, skipping cells that are already cached.
     *
     * @return number of skipped cached cells
     */
    public int addCellInfos(List<CellInfo> list, TreeSet<CellSample> cells, HashSet<CellResultPair> cachedCells) {
        // One snapshot and one clock reading per call, so every sample in a scan carries the same
        // time.
        ElapsedTime timestamps = ElapsedTime.nowSnapshot();
        long systemTime = System.currentTimeMillis();
        int skipped = 0;
        for (CellInfo info: list) {
            CellSample sample = null;
            boolean serving = info.isRegistered();
            if (info instanceof CellInfoLte) {
                CellInfoLte cell = (CellInfoLte)info;
                CellIdentityLte cellLte = cell.getCellIdentity();
                CellSignalStrengthLte rssi = cell.getCellSignalStrength();
                // A cell id of 0 produces no sample and counts as neither skipped nor added.
                if (cellLte.getCi() != 0) {
                    // pci and earfcn are passed as -1, so create() returns null whenever mcc, mnc
                    // or ci is negative. A hidden ci of Integer.MAX_VALUE exceeds 0x0fffffff and
                    // is rejected too.
                    LteCellId key = LteCellId.create(cellLte.getMcc(),
                        cellLte.getMnc(), cellLte.getCi(), cellLte.getTac(), -1, -1);
                    if (key != null) {
                        int signal = CellTowerUtils.normalizeRssi(rssi.getDbm());
                        // timing advance value may be 0x7fffffff to indicate invalid ta
                        int timingAdvance = rssi.getTimingAdvance();
                        // Negative, sentinel or disabled timing advance is stored as -1, the value
                        // CellSample treats as invalid.
                        if (!timingAdvanceEnabled || timingAdvance < 0 || timingAdvance == 0x7fffffff) {
                            timingAdvance = -1;
                        }
                        sample = new CellSample(key, timingAdvance, signal,
                            systemTime, timestamps, serving);
                    }
                }
            } else if (info instanceof CellInfoCdma) {
                if (cdmaEnabled) {
                    CellInfoCdma cell = (CellInfoCdma)info;
                    CellIdentityCdma cellCdma = cell.getCellIdentity();
                    CellSignalStrength rssi = cell.getCellSignalStrength();
                    CellIdentity key = CdmaTower.create(cellCdma.getSystemId(),
                        cellCdma.getNetworkId(), cellCdma.getBasestationId());
                    // The CDMA dBm is stored as reported, without normalizeRssi.
                    sample = new CellSample(key, -1, rssi.getDbm(), systemTime, timestamps, serving);
                }
            }

            // check if tower is already in the result
            if (sample != null) {
                CellResultPair compositeKey = new CellResultPair(sample.cellId, info);
                // Matches against the previous scan's keys held in the field cachedCellKeys; a
                // match is counted and skipped.
                if (cachedCellKeys.contains(compositeKey)) {
                    skipped += 1;
                    cachedCells.add(compositeKey);
                    if (log.isLoggable(Log.VERBOSE)) {
                        log.log(Log.VERBOSE, "skipping cached cell: " + info);
                    }
                    continue;
                }

                // add new cell sample to the set
                cells.add(sample);
                // This is the cachedCells parameter, the key set of the current scan, not the
                // field of the same name.
                cachedCells.add(compositeKey);
            } else {
                if (log.isLoggable(Log.VERBOSE)) {
                    log.log(Log.VERBOSE, "invalid CellInfo: " + info);
                }
            }
        }
        return skipped;
    }

    /**
     * Adds the LTE serving cell built from the GSM cell location when the only reported
     * LTE cell hides its cell id.
     *
     * @return 1 if that cell is already cached, else 0
     */
    public int addFallbackLteCell(List<CellInfo> list, TreeSet<CellSample> cells, HashSet<CellResultPair> cachedCells) {
        // bail on multiple cell reports or non-LTE results
        if (!cells.isEmpty() || list.size() != 1 || !(list.get(0) instanceof CellInfoLte)) {
            return 0;
        }

        // bail if the cell id is valid or the signal is invalid
        CellInfoLte cell = (CellInfoLte)list.get(0);
        // Integer.MAX_VALUE marks an unavailable cell id; any other value was already handled by
        // addCellInfos.
        if (cell.getCellIdentity().getCi() != Integer.MAX_VALUE) {
            if (log.isLoggable(Log.VERBOSE)) {
                log.log(Log.VERBOSE, "lte main cell id is valid, not using hidden cell id");
            }
            return 0;
        } else if (cell.getCellSignalStrength().getDbm() == Integer.MAX_VALUE) {
            if (log.isLoggable(Log.VERBOSE)) {
                log.log(Log.VERBOSE, "lte main cell signal strength is invalid: %s",
                    cell.getCellSignalStrength());
            }
            return 0;
        }

        // check if cell id and network are valid
        GsmCellLocation nonserving = toGsmLocation(null);
        if (nonserving == null || isInvalidLocation(nonserving, lastNetworkType)) {
            return 0;
        }

        LocationResult nsrResult = getMainCellResult();
        // The main result's mcc and mnc are cast to Integer and unboxed below. A null or
        // non-Integer value throws, and onCellInfoChanged catches and logs it.
        if (nsrResult == null) {
            return 0;
        }

        // build the cell from the main result and the cell location
        CellIdentity key = CellAdapter.createCell((Integer) nsrResult.first, (Integer) nsrResult.second, nonserving,
            lastNetworkType);
        CellSignalStrengthLte rssi = cell.getCellSignalStrength();
        if (key != null) {
            CellResultPair compositeKey = new CellResultPair(key, cell);
            if (cachedCellKeys.contains(compositeKey)) {
                log.log(Log.VERBOSE, "skipping cached cell: " + cell);
                // Returning 1 lets onCellInfoChanged drop the update as fully cached.
                return 1;
            }

            // add new cell sample to the set with the main result
            // timing advance value may be 0x7fffffff to indicate invalid ta
            int timingAdvance = rssi.getTimingAdvance();
            if (!timingAdvanceEnabled || timingAdvance < 0 || timingAdvance == 0x7fffffff) {
                timingAdvance = -1;
            }
            CellSample sample = new CellSample(key, timingAdvance,
                CellTowerUtils.normalizeRssi(rssi.getDbm()),
                System.currentTimeMillis(), ElapsedTime.nowSnapshot(), cell.isRegistered());
            cells.add(sample);
            cachedCells.add(compositeKey);
        }
        // 0 both when the cell was added and when no key could be built.
        return 0;
    }

    /**
     * Moves the previous cells into the cache list.
     */
    public void cachePreviousCells() {
        // Not synchronized itself; onLostService calls it with the adapter lock held.
        if (previousCells != null) {
            for (CellSample previous : previousCells) {
                // Entries matching a previous cell are removed before the whole set is appended.
                CellAdapter.removeMatching(previous, cachedCells);
            }
            cachedCells.addAll(previousCells);
            if (log.isLoggable(Log.VERBOSE)) {
                log.log(Log.VERBOSE, "cached previous cells, cache is now: " + cachedCells);
            }
            return;
        }
        log.log(Log.VERBOSE, "no previous cells to cache");
    }
}
