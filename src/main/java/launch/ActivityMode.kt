package launch

/** How the HGU login flow starts: with the technician's service order, or without one. */
enum class ActivityMode {
    ACTIVITY_WITH_OS,
    ACTIVITY_WITHOUT_OS
}
