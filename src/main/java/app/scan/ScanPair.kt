package app.scan

/** A pair of scan results resolved together. */
class ScanPair(@JvmField val first: Any?, @JvmField val second: Any?)
