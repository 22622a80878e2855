package validation

/** Outcome of a certification check; the order is read by ordinal, the name by Gson and parcels. */
enum class ValidationStatus(val value: String) {
    PASSED("passed"),
    FAILED("failed"),
    WARNING("warning"),
    PENDING("pending"),
    NONE("none")
}
