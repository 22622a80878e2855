package status

/** State of one step of a B2B certification, as its row shows it. */
enum class StepStatus {
    NONE,
    PENDING,
    PASSED,
    FAILED,
    WARNING
}
