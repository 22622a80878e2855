package app.wifi;

import android.text.TextUtils;
import app.scheduling.ActivityUtils;
import app.time.ElapsedTime;
import app.time.Ranked;

import java.util.ArrayList;

/**
 * Information about an AP.
 *
 * <p>Comparable by MAC address.
 */
public final class ApInfo implements Comparable, PeerInfo, Ranked {
	/** BSSID. */
	public final MacAddress2 address;

	public final int rssi;

	public final long timestamp;

	public final ElapsedTime extra;

	/** SSID, or null if missing or longer than 32 characters. */
	public final String ssid;

	public final int primaryFrequency;

	public final int secondaryFrequency;

	/** True if this is the AP currently connected to. */
	public final boolean connected;

	/** True if the AP supports Wi-Fi RTT. */
	public final boolean rtt;

	/** Creates AP info bean. */
	public ApInfo(
		final MacAddress2 address,
		final int rssi,
		final long timestamp,
		final ElapsedTime extra,
		final String ssid,
		final int primaryFrequency,
		final int secondaryFrequency,
		final boolean connected, final boolean rtt
	) {
		this.address = address;
		this.rssi = rssi;
		this.timestamp = timestamp;
		this.extra = extra;
		// Over-long SSIDs are dropped, not truncated: a 33-character name becomes null, while 32
		// characters are kept.
		this.ssid =
		(ssid == null || ssid.length() > 32) ? null : ssid;
		this.primaryFrequency = primaryFrequency;
		this.secondaryFrequency = secondaryFrequency;
		this.connected = connected;
		this.rtt = rtt;
	}

	/**
	 * Orders by BSSID, then by extra only when both sides have it. Equal BSSIDs with either extra
	 * null compare as 0.
	 */
	@Override
	public final int compareTo(final Object other) {
		final var o = (ApInfo) other;
		var diff = this.address.compareTo(o.address);

		if (diff == 0) {
			final ElapsedTime extra;
			if ((extra = this.extra) != null && o.extra != null) {
				diff = extra.compareTo2(o.extra);
			}
		}
		return diff;
	}

	@Override
	public final boolean equals(final Object that) {
		// Equality follows compareTo, ignoring rssi, SSID, frequencies, timestamp and both flags,
		// except that an AP with an extra never equals one without it, as hashCode tells them apart.
		return that instanceof ApInfo && (this.extra == null) == (((ApInfo) that).extra == null)
			&& this.compareTo(that) == 0;
	}

	@Override
	public final int hashCode() {
		// Seed 629 plus the BSSID hash; the extra timestamp is mixed in only when extra is
		// present.
		var result = 17 * 37 + this.address.hashCode();
		final ElapsedTime extra;
		if ((extra = this.extra) != null) {
			result = 37 * result + (int) extra.timestamp;
		}
		return result;
	}

	@Override
	public final MacAddress2 getMacAddress() {
		return this.address;
	}

	@Override
	public final ElapsedTime rank() {
		return extra;
	}

	@Override
	public final String toString() {
		// Unset parts are left out: an empty SSID, non-positive frequencies or timestamp, a null
		// extra, and false flags. For example: "[0123456789AB -60 2412 connected]".
		final var parts = new ArrayList<String>();
		parts.add(address.toString());

		final var ssid = this.ssid;
		if (ssid != null && !ssid.isEmpty()) {
			parts.add(ssid);
		}

		parts.add(Integer.toString(rssi));

		final var primaryFrequency = this.primaryFrequency;
		if (primaryFrequency > 0) {
			parts.add(Integer.toString(primaryFrequency));
		}
		final var secondaryFrequency = this.secondaryFrequency;
		if (secondaryFrequency > 0) {
			parts.add(Integer.toString(secondaryFrequency));
		}

		final var timestamp = this.timestamp;
		if (timestamp > 0) {
			parts.add(Long.toString(timestamp));
		}

		final ElapsedTime extra;
		if ((extra = this.extra) != null) {
			parts.add(ActivityUtils.format(extra.age()));
		}

		if (connected) {
			parts.add("connected");
		}
		if (rtt) {
			parts.add("rtt");
		}

		return String.format("[%s]", TextUtils.join(" ", parts));
	}
}
