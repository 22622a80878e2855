package app.wifi;

/** Ranging mode. */
public enum RangingMode {
	/**
	 * Declaration order sets ordinal() and the order used by compareTo.
	 */
	DEFAULT,

	TWO_SIDED,

	ONE_SIDED
}
