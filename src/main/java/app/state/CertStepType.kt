package app.state

/**
 * Kind of a B2B certification step (cert_type of screen-items): a step on the switch, a step on
 * the router, or a step that needs no device.
 */
enum class CertStepType(val value: String) {
    SWT("SWT"),
    ROUTER("ROUTER"),
    NONE("");

    companion object {
        /** The step kind named by [value]; any other name (or "null") is a step with no device. */
        @JvmStatic
        fun fromValue(value: String): CertStepType =
            entries.firstOrNull { it != NONE && it.value.equals(value, true) } ?: NONE

        @JvmStatic
        fun parse(value: String): CertStepType = fromValue(value)
    }
}
