package app.bookmark

import android.content.SharedPreferences
import androidx.lifecycle.asFlow
import app.auth.AppPreferences
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.flow.Flow

/** The HGU info each connection ends with, as the steps screen collects it. */
val LoginHguViewModel.infoResult: Flow<Resource<GetInfoHGUResponseModel?>>
    get() = stepState.asFlow()

/** Runs the HGU connection steps for [model]; in [debugMode] the Wi-Fi 6 installation is checked too. */
suspend fun LoginHguViewModel.connectLambda(model: GetInfoHGURequestModel, debugMode: Boolean) =
    HguConnectFlow(this, model, debugMode).run()

/** The preferences file the connection keeps the HGU request and info in. */
internal val AppPreferences.preferences: SharedPreferences
    get() = prefs
