package app.wifi;

/** MAC address. Used for identification of network nodes (APs, stations). */
public final class MacAddress2 implements Comparable {
	public final long address;

	/**
	 * Parses a MAC address string of 12 hex digits, also accepting strings in which
	 * separators or other non-hex characters (e.g. ":" or "-") surround the 12 hex digits.
	 */
	public MacAddress2(String addressAscii) throws IllegalArgumentException {
		// Only strings that are not already 12 long are filtered, e.g. "01:23:45:67:89:ab" (17)
		// becomes "0123456789ab". If filtering doesn't yield 12 digits, the original is kept and
		// rejected below.
		if (addressAscii.length() != 12) {
			// drop separators and any other non-hex characters
			final var builder = new StringBuilder(12);
			for (int index = 0; index < addressAscii.length(); index++) {
				final var ch = addressAscii.charAt(index);
				if (
					(ch >= '0' && ch <= '9') ||
						(ch >= 'a' && ch <= 'f') ||
						(ch >= 'A' && ch <= 'F')
				) {
					builder.append(ch);
				}
			}
			if (builder.length() == 12) {
				addressAscii = builder.toString();
			}
		}
		// 12 hex digits are at most 0xFFFFFFFFFFFF, so a negative value means the -1 length marker
		// or a leading minus. Non-hex characters make parseLong throw NumberFormatException,
		// itself an IllegalArgumentException.
		final var alreadyEncoded =
		addressAscii.length() != 12 ? -1 : Long.parseLong(addressAscii, 16);
		if (alreadyEncoded < 0) {
			throw new IllegalArgumentException(
			"Invalid MAC address string: ".concat(addressAscii));
		}
		this.address = alreadyEncoded;
	}

	public final int compareTo(final MacAddress2 o) {
		final var oAddress = o.address;
		final var address = this.address;
		return (address < oAddress) ? -1 : (oAddress < address) ? 1 : 0;
	}

	public final int compareAddress(final MacAddress2 o) {
		return this.compareTo(o);
	}

	@Override
	public final int compareTo(final Object id) {
		return this.compareTo((MacAddress2) id);
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof MacAddress2)) {
			return false;
		}
		return address == ((MacAddress2) other).address;
	}

	@Override
	public final int hashCode() {
		// Same folding of the high and low 32 bits as Long.hashCode.
		return (int) address ^ (int) (address >>> 32);
	}

	/** Gets upper case ASCII representation, without separators. */
	@SuppressWarnings("NumericCastThatLosesPrecision")
	@Override
	public final String toString() {
		// Always 12 upper-case, zero-padded digits, e.g. 0x1A gives "00000000001A".
		return String.format("%012X", address & 0xFFFFFFFFFFFFL);
	}
}
