package app.bookmark

import android.content.SharedPreferences
import app.auth.AppPreferences
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel

/** Runs the HGU connection steps for [model]; in [debugMode] the Wi-Fi 6 installation is checked too. */
suspend fun LoginHguViewModel.connectLambda(model: GetInfoHGURequestModel, debugMode: Boolean) =
    HguConnectFlow(this, model, debugMode).run()

/** The preferences file the connection keeps the HGU request and info in. */
internal val AppPreferences.preferences: SharedPreferences
    get() = prefs
