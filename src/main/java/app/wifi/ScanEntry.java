/*
 * An immutable measurement record for one peer, holding the MAC address, a timestamp, optional
 * ElapsedTime details, signal strength, RTT distance with its spread, and channel data. Ordering
 * and equality use the address and then the details; none of the measured values take part, so two
 * readings of one peer can be equal. hashCode uses the address and, when present, the details
 * timestamp.
 */
package app.wifi;

import app.time.ElapsedTime;
import app.time.Ranked;

import java.util.Locale;

/** Measurement record for a peer, ordered by MAC address. */
public final class ScanEntry implements Comparable, PeerInfo, Ranked {
	/** MAC address of the peer. */
	public final MacAddress2 address;

	public final long timestamp;

	public final ElapsedTime details;

	/** Signal strength, in dBm. */
	public final int rssi;

	/** Distance, in millimeters. */
	public final int distanceMm;

	/** Standard deviation of the distance, in millimeters. */
	public final int distanceStdDevMm;

	public final int secondaryChannel;

	public final int primaryChannel;

	public final int channelWidth;

	public final int channelFrequency;

	public ScanEntry(
		final MacAddress2 address,
		final long timestamp,
		final ElapsedTime details,
		final int rssi,
		final int distanceMm,
		final int distanceStdDevMm,
		final int secondaryChannel,
		final int primaryChannel,
		final int channelWidth,
		final int channelFrequency
	) {
		this.address = address;
		this.timestamp = timestamp;
		this.details = details;
		this.rssi = rssi;
		this.distanceMm = distanceMm;
		this.distanceStdDevMm = distanceStdDevMm;
		this.secondaryChannel = secondaryChannel;
		this.primaryChannel = primaryChannel;
		this.channelWidth = channelWidth;
		this.channelFrequency = channelFrequency;
	}

	@Override
	public final int compareTo(final Object other) {
		final var e = (ScanEntry) other;
		final var addressUint48 = e.address;
		var diff = this.address.compareTo(addressUint48);
		if (diff == 0) {
			final ElapsedTime details;
			if (
				(details = this.details) != null &&
					e.details != null
			) {
				// Details break an address tie only when both entries have them; if either is
				// null, entries with the same address compare as 0.
				diff = details.compareTo2(e.details);
			}
		}
		return diff;
	}

	@Override
	public final boolean equals(final Object that) {
		return that instanceof ScanEntry && this.compareTo(that) == 0;
	}

	@Override
	public final int hashCode() {
		var result = 17 * 37 + this.address.hashCode();
		final ElapsedTime details;
		if ((details = this.details) != null) {
			// The cast keeps only the low 32 bits of the details timestamp.
			result = 37 * result + (int) details.timestamp;
		}
		return result;
	}

	@Override
	public final MacAddress2 getMacAddress() {
		return this.address;
	}

	@Override
	public final ElapsedTime rank() {
		return details;
	}

	@Override
	public final String toString() {
		// Locale.ROOT keeps number formatting independent of the device locale. The primary
		// channel prints before the secondary, and the address prints as 12 uppercase hex digits.
		return String.format(
		Locale.ROOT, "[%s %ddBm %d/%d %dmm (std dev %dmm) %d %d %d]",
		address, rssi, primaryChannel, secondaryChannel,
		distanceMm, distanceStdDevMm, timestamp,
		channelWidth, channelFrequency
		);
	}
}
