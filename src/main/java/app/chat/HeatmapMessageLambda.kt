/*
 * Turns one RSSI reading into the heat-map screen state. It loads the default params, looks up the
 * animation and message for that RSSI under the b2c heat-map thresholds, and posts the state with
 * postValue, which can be called from the IO coroutine that WifiSignalMonitor launches.
 */
package app.chat

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel
import app.chat.StartHeatmapViewModel as RemoteRequester
import app.chat.heatmapUiState as StartHeatmapUiState

class HeatmapMessageLambda(
    private val viewModel: RemoteRequester,
    private val rssi: Int
) {

    suspend fun run() {
        val defaultParams = viewModel.repository.loadDefaultParams().data
        val animationId = defaultParams?.b2c?.threshold?.heat_map?.getAnimationIconByRssi(rssi)
        val message = defaultParams?.b2c?.threshold?.heat_map?.getMessageByRssi(rssi)

        // A new state is only published once an initial state exists.
        viewModel.uiState.postValue(
            if (viewModel.uiState.getValue() != null) {
                // Without params, the state shows the no-wifi animation, an empty message and
                // isConnected false.
                StartHeatmapUiState(
                    icon = animationId ?: R.raw.lottie_no_wifi,
                    message = message ?: "",
                    isConnected = defaultParams?.b2c?.threshold?.heat_map?.isRssiGoodSignal(rssi) == true
                )
            } else {
                // When no state exists yet, null is posted, so uiState stays empty.
                null
            }
        )
    }
}
