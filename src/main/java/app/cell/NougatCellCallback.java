package app.cell;

import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

import torlanex.WorkerTask;

/**
 * Receives the results of cell info update requests.
 */
public final class NougatCellCallback extends TelephonyManager.CellInfoCallback {

    /** cell scanner object */
    public final NougatCellAdapter adapter;

    /**
     * Listens to callbacks for the cell adapter.
     *
     * @param adapter adapter that processes the results
     */
    public NougatCellCallback(NougatCellAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Schedules processing of the new cell info on the adapter's executor.
     *
     * @param result list
     */
    @Override
    public void onCellInfo(List<CellInfo> result) {
        // The result list is not passed on; processing moves off the calling thread onto the
        // adapter's executor.
        adapter.executor.schedule("NougatCellAdapter.onCellInfo",
            new WorkerTask(3, this));
    }

    /**
     * Fired when an error occurs processing a request.
     *
     * @param errorCode error code reported by the telephony service
     */
    @Override
    public void onError(int errorCode, Throwable detail) {
        // detail may be null, and the message then reads n/a.
        adapter.log.error("onError(%d, '%s')", errorCode, detail != null ? detail.getMessage() : "n/a");
    }
}
