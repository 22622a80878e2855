/*
 * Static wrappers that create a responder config builder and add a built responder config to a
 * ranging request builder; noOp does nothing.
 */
package app.wifi;

import android.net.wifi.rtt.RangingRequest;
import android.net.wifi.rtt.ResponderConfig;

/** Helpers around the Wi-Fi RTT request builder API. */
public abstract class RttRequestHelper {
	public static ResponderConfig.Builder newResponderConfigBuilder() {
		return new ResponderConfig.Builder();
	}

	public static void addResponderToRequest(
		final RangingRequest.Builder request,
		final ResponderConfig responderConfig
	) {
		request.addResponder(responderConfig);
	}

	public static void noOp() {
	}
}
