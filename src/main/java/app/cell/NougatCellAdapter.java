package app.cell;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import app.location.TunableConfig;
import debug.DebugFlags;
import logging.Logger2;
import lombok.SneakyThrows;
import app.location.xml.OperatorLookup;
import platform.Context2;
import app.scheduling.ActivityUtils;

/**
 * Polls the cell interface for new cell info through asynchronous update requests.
 */
public final class NougatCellAdapter extends CellAdapterBase {

    /** linked to the worker pool */
    public final ActivityUtils executor;

    /** internal logging */
    public final Logger2 log;

    /** link for opening and requesting async scans */
    public final TelephonyManager telephonyManager;

    /** model identifier interface */
    public final OperatorLookup cellIdFactory;

    /** turns on native timestamps */
    public final boolean useNativeTimestamp;

    /** use cell timing advance information */
    public final boolean useTimingAdvance;

    /** report CDMA cells */
    public final boolean cdmaEnabled;

    /** request a cell location update after each cell info request */
    public final boolean updateLocationEnabled;

    /** set true when the callback is created */
    public boolean opened;

    /** cached listener callback */
    public Object callback;

    /** list of cached cells returned by #fillCells */
    public volatile ArrayList<CellSample> cachedCells;

    /**
     * Creates a cell radio interface controller.
     *
     * @param context application context wrapper
     */
    @SneakyThrows
    public NougatCellAdapter(Context2 context) {
        super();
        log = new Logger2("WPS.SPI.NougatCellAdapter");
        executor = ActivityUtils.create(context, 1,
            null, null);
        telephonyManager = (TelephonyManager) context.context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service the constructor fails with CellException, thrown unchecked
        // through SneakyThrows.
        if (telephonyManager == null) {
            // device has no telephony service
            throw new CellException("telephony service is unavailable");
        }
        cellIdFactory = new OperatorLookup(14);

        // note: these are read once when the adapter is created
        useNativeTimestamp = TunableConfig.getBoolean("UseNativeCellTimestamp",
            "xps.cell.native_timestamp", true);
        useTimingAdvance = TunableConfig.getBoolean("UseCellTimingAdvance",
            "xps.cell.timing_advance", true);
        cdmaEnabled = TunableConfig.getBoolean("CdmaEnabled", "xps.cell.cdma",
            DebugFlags.DEFAULT_CDMA_ENABLED);
        updateLocationEnabled = TunableConfig.getBoolean("EnableCellLocationUpdate",
                "xps.cell.update_location", false);
    }

    /**
     * Maps the unavailable value Integer.MAX_VALUE to -1.
     */
    public static int validOrMinusOne(int value) {
        // Example: Integer.MAX_VALUE gives -1, and 42 stays 42.
        return value == Integer.MAX_VALUE ? -1 : value;
    }

    /** The same as validOrMinusOne, under the name the cell scan uses. */
    public static int toValidOrUnknown(int value) {
        return validOrMinusOne(value);
    }

    /** As above for a boxed value; a missing value is unknown too (-1). */
    public static int toValidOrUnknown(Integer value) {
        return value == null ? -1 : validOrMinusOne(value.intValue());
    }

    /**
     * Turns logging on or off.
     */
    @Override
    public void setEnabled(boolean enabled) {
        log.disabled = !enabled;
    }

    /**
     * @see CellAdapterBase#fillCells(List)
     */
    @Override
    public void fillCells(List result) {
        // Replaces the caller's list contents rather than appending to them.
        result.clear();
        // Reads the volatile field once so the null check and addAll see the same list.
        ArrayList<CellSample> cells = cachedCells;
        if (cells != null) {
            result.addAll(cells);
        }
    }

    /**
     * Opens the cell info callback on the worker.
     */
    @Override
    public void requestCellUpdate() {
        // 0 opens the callback
        executor.schedule("NougatCellAdapter.open",
            new ScanTask(this, 0));
    }

    /**
     * Starts a cell scan on the worker.
     */
    @Override
    public boolean requestLocationUpdate() {

        // 1 requests a scan
        ScanTask scanner = new ScanTask(this, 1);
        // Returns true as soon as the task is scheduled; the scan itself is skipped if the
        // callback is not open yet.
        executor.schedule("NougatCellAdapter.startScan", scanner);
        return true;
    }

    /**
     * @return true once the callback has been created
     */
    @Override
    public synchronized boolean hasListener() {
        // Synchronized read of opened, which ScanTask sets on the worker.
        return opened;
    }
}
