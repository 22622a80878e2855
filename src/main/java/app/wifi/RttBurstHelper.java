/*
 * Sets the RTT burst size on a ranging request builder, passing the value straight through.
 */
package app.wifi;

import android.net.wifi.rtt.RangingRequest;

public abstract class RttBurstHelper {
	public static void setBurstSize(final RangingRequest.Builder request, final int rttBurstSize) {
		request.setRttBurstSize(rttBurstSize);
	}
}
