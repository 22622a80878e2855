package device.settings;

import android.content.Intent;

import app.wifi.DispatchingReceiver;
import app.wifi.WifiAdapterImpl;

/**
 * A broadcast of the Wi-Fi adapter's receiver, run on the adapter's own executor: kind 0 the Wi-Fi
 * state change, kind 2 the scan results (payload: the intent).
 */
public final class DispatchTask implements Runnable {
    public final Object receiver;
    public final int kind;
    public final Object payload;

    public DispatchTask(Object receiver, int kind, Object payload) {
        this.receiver = receiver;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        WifiAdapterImpl adapter = (WifiAdapterImpl) ((DispatchingReceiver) receiver).target;
        switch (kind) {
            case 0:
                adapter.onWifiStateChanged();
                return;
            case 2:
                adapter.onScanResultsAvailable((Intent) payload);
                return;
            default:
                throw new IllegalStateException("unknown dispatch kind: " + kind);
        }
    }
}
