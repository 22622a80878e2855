package app.cell;

import android.os.AsyncTask;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.util.Log;

import logging.Logger2;
import app.net2.TelephonyUtils;

/**
 * Opens the cell callback or requests a cell scan.
 */
public final class ScanTask implements Runnable {

    /** 0 to open, any other value to scan */
    public final int operation;

    /** linked adapter object */
    public final NougatCellAdapter adapter;

    /**
     * @param adapter for calling back with results
     * @param operation 0 to open, any other value to scan
     */
    public ScanTask(NougatCellAdapter adapter, int operation) {
        this.operation = operation;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Any operation other than 0 scans.
        switch (operation) {
            case 0:
                doOpen();
                break;
            default:
                doScan();
                break;
        }
    }

    /**
     * Sets up the cell info callback.
     */
    private void doOpen() {
        // Opening twice keeps the existing callback. opened is set only after the callback exists,
        // so hasListener never reports true without one.
        if (!adapter.hasListener()) {
            // create a callback object to accept results
            adapter.callback = new NougatCellCallback(adapter);
            adapter.opened = true;
            adapter.log.log(Log.VERBOSE, "opened");
        }
    }

    /**
     * Requests a cell info update and, if enabled, a cell location update.
     */
    @SuppressWarnings("deprecation")
    private void doScan() {
        // A scan before the adapter is opened does nothing.
        if (adapter.hasListener()) {
            Logger2 log = adapter.log;
            if (log.isLoggable(Log.VERBOSE)) {
                log.log(Log.VERBOSE, "startScan() on API %d", Build.VERSION.SDK_INT);
            }

            // async scan for cell result if cell adapter is open
            log.log(Log.VERBOSE, "invoking requestCellInfoUpdate()");
            // This failure is caught on its own so the location update below still runs.
            try {
                adapter.telephonyManager.requestCellInfoUpdate(AsyncTask.THREAD_POOL_EXECUTOR,
                    (TelephonyManager.CellInfoCallback) adapter.callback);
            } catch (Throwable thr) {
                log.logThrowable(Log.WARN, "requestCellInfoUpdate() failed", thr);
            }

            if (adapter.updateLocationEnabled) {
                log.log(Log.VERBOSE, "invoking requestLocationUpdate()");
                Logger2 telephonyLog = TelephonyUtils.LOG;
                try {
                    // A missing SIM or radio shows up here as a NullPointerException, which is
                    // logged at debug level only.
                    CellLocation.requestLocationUpdate();
                } catch (NullPointerException npe) {
                    telephonyLog.logThrowable(1,
                        "caught NPE in requestLocationUpdate - SIM card missing or no cell radio", npe);
                } catch (Throwable thr) {
                    telephonyLog.warnThrowable("couldn't request location update", thr);
                }
            }
        }
    }
}
