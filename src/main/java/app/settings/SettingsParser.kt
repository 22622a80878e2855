package app.settings

import app.diagnostics.DiagnosticsHelper
import org.json.JSONObject

/** Builds settings from their JSON form. */
interface SettingsParser {
    fun parseSettings(e_: DiagnosticsHelper, jsonObject: JSONObject): Any
}
