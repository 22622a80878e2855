/*
 * Suspends for numTest × 3500 ms, which is 10.5 s with the default of 3. It then returns as soon
 * as the status lookup has been launched, without waiting for its result.
 */
package app.solsadex

import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification
import br.com.fenvedor.magictool.data.entity.request.GetAuxCardInfoHeatmapRequestModel
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Mede o RSSI: coleta num_test amostras (intervalo de 3500 ms), grava a média em
 * [CardWifiCertification] e depois consulta o status dos serviços ([ApplyServiceStatusJob]).
 */
class RssiMeasurementJob(
    private val activity: SolsaDexActivity,
    private val certification: CardWifiCertification,
    private val info: WifiInfo,
    private val manager: WifiManager,
) {
    suspend fun measure() {
        var rssiTotal = 0.0
        val paramsCard = activity.viewModel.params.value?.data?.b2c?.threshold?.num_test
        // The default of 3 applies when params, its data or any nested field down to num_test is
        // null.
        val numTest = paramsCard ?: 3
        certification.rssi_measured.clear()
        for (i in 0 until numTest) {
            // This reads a fresh connectionInfo from the manager on each pass, unlike the fixed
            // info snapshot that is passed into the constructor.
            val rssi = manager.connectionInfo.rssi
            rssiTotal += rssi.toDouble()
            certification.rssi_measured.add(rssi.toDouble())
            delay(3500)
        }
        // For example, samples of -60, -62 and -64 give a total of -186, which divided by 3 yields
        // an average of -62.0.
        rssiTotal /= numTest.toDouble()
        certification.rssi_avg = rssiTotal

        // The request sends info's snapshot RSSI and link speeds, not the average just computed,
        // plus the HGU IP or an empty string.
        val aux = GetAuxCardInfoHeatmapRequestModel(
            certification.id,
            info.rssi.toString(),
            info.rxLinkSpeedMbps.toString(),
            info.txLinkSpeedMbps.toString(),
            info.bssid,
            activity.viewModel.hguInfo.value?.data?.ipAddress ?: ""
        )
        val vm = activity.viewModel
        // The job is launched in viewModelScope rather than awaited, so it runs beyond this call
        // for as long as the view model lives.
        vm.viewModelScope.launch { ApplyServiceStatusJob(vm, aux).execute() }
    }
}
