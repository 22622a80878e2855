/*
 * Polls the Wi-Fi connection every intervalMillis and shows its SSID and RSSI on the screen. When
 * the supplicant state is COMPLETED, it launches HeatmapMessageLambda in the view model's scope on
 * IO with that reading. Otherwise it plays the no-wifi animation. The callback gets the round
 * count after each round.
 */
package app.chat

import android.net.wifi.SupplicantState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.startheatmap.StartHeatmapActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView

class WifiSignalMonitor(
    private val activity: StartHeatmapActivity,
    private val callback: (Int) -> Unit,
    private val intervalMillis: Long
) {

    // Polls the current Wi-Fi connection and refreshes the signal display until cancelled.
    suspend fun run() {
        // Counts from 1, so the first callback receives 1.
        var iterations = 0
        while (true) {
            iterations++
            val wifiManager = activity.wifiManager
            val wifiInfo = wifiManager.connectionInfo
            activity.wifiInfo = wifiInfo

            (activity.binding.viewF as AppCompatTextView).text = activity.getString(
                R.string.wifi_name_with_rssi,
                wifiInfo.ssid,
                activity.wifiInfo.rssi.toString()
            )

            if (activity.wifiInfo.supplicantState == SupplicantState.COMPLETED) {
                val viewModel = activity.viewModel
                val rssi = activity.wifiInfo.rssi
                // The RSSI is copied before the launch, so the job uses this round's reading even
                // after activity.wifiInfo is replaced.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    HeatmapMessageLambda(viewModel, rssi).run()
                }
            } else {
                (activity.binding.linearRoot as LottieAnimationView).setAnimation(R.raw.lottie_no_wifi)
                (activity.binding.linearRoot as LottieAnimationView).playAnimation()
            }

            callback(iterations)
            // Cancelling the coroutine ends the loop at this delay.
            delay(intervalMillis)
        }
    }
}
