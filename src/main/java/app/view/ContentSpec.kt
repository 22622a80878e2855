package app.view

/**
 * Session limits of the crash-report settings: how many custom exception events and how many
 * completed sessions are kept; [kind] tells which settings section the limits came from.
 */
class ContentSpec(
    @JvmField val maxCustomExceptionEvents: Int,
    @JvmField val maxCompleteSessionsCount: Int,
    @JvmField val kind: Int,
)
