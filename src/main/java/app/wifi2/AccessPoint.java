/*
 * Holds one scanned access point: a position plus weight, signal values, channel, frequency and an
 * optional Venue, and answers ranking, peer and Observation queries from them. Timestamp, floor
 * and score come from the Venue and fall back to -1 or 0 without one. The Observation methods
 * forward to the matching get-methods.
 */
package app.wifi2;

import app.indoor.Observation;
import app.location.Position;
import app.location.Venue;
import app.time.ElapsedTime;
import app.time.Ranked;
import app.util.ScanUtils;
import app.wifi.MacAddress2;
import app.wifi.PeerInfo;

import java.util.Locale;

public final class AccessPoint extends Position implements Ranked, PeerInfo, Observation {
	public final Venue location;

	public final MacAddress2 scan;
	public final int frequency;

	public final ElapsedTime aux1;

	/**
	 * These are mutable; ApCollapser overwrites quality, weight, rssi and channel when it folds a
	 * group into its head.
	 */
	public int quality;
	public int weight;

	public double rssi;
	public int channel; // 0 when no channel is available

	@Override
	public final long getTimestamp() {
		if (hasLocation()) {
			return location.getCellId();
		}

		return -1;
	}

	@Override
	public final boolean hasFloor() {
		if (hasLocation()) {
			// A floor exists only when the Venue carries an accessPoint entry.
			if (location.accessPoint != null) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final long getFloorId() {
		if (hasFloor()) {
			// hasFloor has already checked location, so the null branch is never taken.
			return (hasLocation() ? location.accessPoint : null).getCellId();
		}

		return -1;
	}

	@Override
	public final float getFloorScore() {
		if (hasFloor()) {
			return location.accessPoint.accuracy;
		}

		return 0;
	}

	@Override
	public final float getPathLossExponent() {
		return ScanUtils.pathLossExponent(frequency);
	}

	public AccessPoint(MacAddress2 scan, double lat, double lng, int weight, double rssi, Integer channel, Venue location, int frequency, int quality, ElapsedTime aux1) {
		super(lat, lng);

		this.scan = scan;
		this.weight = weight;
		this.rssi = rssi;
		// A missing channel is stored as 0, matching the field's rule.
		this.channel = (channel == null) ? 0 : channel;
		this.location = location;
		this.frequency = frequency;
		this.quality = quality;
		this.aux1 = aux1;
	}

	@Override
	public final Venue getLocation() {
		return location;
	}

	@Override
	public final String toString() {
		return String.format(Locale.ROOT, "(%s,%s,%d,%.1f,%d,%s,%d,%d)", scan, super.toString(), weight, rssi, channel, location, frequency, quality);
	}

	@Override
	public final float getNormalizedSignal() {
		// Clamps quality to [-95, -20] and maps it onto 0..1: quality -50 gives 45 / 75 = 0.6, -20
		// or above gives 1, and -95 or below gives 0.
		return (ScanUtils.clamp(this.quality, -95, -20) - -95) / 75f;
	}

	@Override
	public final boolean hasLocation() {
		return (this.location != null);
	}

	@Override
	public final MacAddress2 getMacAddress() {
		return scan;
	}

	@Override
	public final ElapsedTime rank() {
		return aux1;
	}

	@Override
	public final float getScore() {
		// Without a Venue the score is 0.
		return hasLocation() ? location.quality : 0;
	}

	// Observation, by the get-methods above.

	@Override
	public final Venue location() {
		return getLocation();
	}

	@Override
	public final float score() {
		return getScore();
	}

	@Override
	public final float floorScore() {
		return getFloorScore();
	}

	@Override
	public final float pathLossExp() {
		return getPathLossExponent();
	}

	@Override
	public final float signalStrength() {
		return getNormalizedSignal();
	}

	@Override
	public final long timestamp() {
		return getTimestamp();
	}

	@Override
	public final long floorId() {
		return getFloorId();
	}
}
