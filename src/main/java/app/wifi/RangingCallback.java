package app.wifi;

import android.net.wifi.rtt.RangingResult;
import android.net.wifi.rtt.RangingResultCallback;

import device.settings.DeferredTask;

import java.util.List;

/**
 * Callback for WiFi ranging requests.
 * It hands each callback over to the adapter, which runs it as a named task.
 */
public final class RangingCallback extends RangingResultCallback {
	public final WifiAdapterImpl adapter;

	public RangingCallback(final WifiAdapterImpl adapter) {
		this.adapter = adapter;
	}

	/**
	 * Called when a Wi-Fi ranging request fails.
	 *
	 * @param code see {@link RangingResultCallback}
	 */
	@Override
	public final void onRangingFailure(final int code) {
		// The failure is not handled inline but posted as RunnableTask kind 0. Both callbacks
		// share the task name "AndroidWifiAdapter.onRangingResults".
		this.adapter.timeFormatter.post("AndroidWifiAdapter.onRangingResults", new RunnableTask(code, 0, this));
	}

	/**
	 * Called when a ranging operation succeeds.
	 *
	 * @param results the Wi-Fi RTT ranging results
	 */
	@Override
	public final void onRangingResults(final List<RangingResult> results) {
		// Results are handed on, as given, in a DeferredTask of kind 1.
		this.adapter.timeFormatter.post("AndroidWifiAdapter.onRangingResults", new DeferredTask(this, 1, results));
	}
}
