package app.settings

import app.view.ContentSpec

/** Settings with their expiry time, session limits, flags and reporting intervals. */
data class SettingsData(
    val expiresAtMillis: Long,
    val sessionSpec: ContentSpec,
    val flags: SettingsFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int
)
