package device.settings;

import android.net.wifi.rtt.RangingResult;

import app.wifi.RangingCallback;

import java.util.List;

/**
 * Hands Wi-Fi ranging results from the framework callback to the adapter on its own thread
 * (kind 1, the only one posted), then the adapter goes on with the next request or ends ranging.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public DeferredTask(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        ((RangingCallback) target).adapter.onRangingResults((List<RangingResult>) value);
        ((RangingCallback) target).adapter.rangeNext();
    }
}
