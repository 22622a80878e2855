package app.settings

/** Feature flags of the settings. */
data class SettingsFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
