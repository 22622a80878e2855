package app.aldenix

import app.items.ItemsRef
import app.oblerex.IndicatorStatus
import app.time2.delay
import app.webview.script.ApFilter
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixLoadingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun AldeNixLoadingActivity.aldeNixConnectionTest(aldeNixListContent: ArrayList<String>?) {
    setToolbarTitle(getString(R.string.test_conection_title))
    val latency = ItemsRef()
    latency.value = ""
    // The pings run on the IO dispatcher.
    withContext(Dispatchers.IO) { latency.dnsPing() }
    try {
        // A non-numeric latency makes toFloat throw and is treated like a zero reading, so the
        // error shows and nothing is saved.
        if (latency.value.toFloat() > 0f) {
            setToolbarTitle(getString(R.string.certification_acs_message))
            delay(2000)
        } else {
            val msg = getString(R.string.error_msg_conection_test)
            showError(msg)
            return
        }
    } catch (e: Exception) {
        val msg = getString(R.string.error_msg_conection_test)
        showError(msg)
        return
    }
    try {
        val config = viewModel.configLiveData.value
        // ICMP success is saved before the AP filter opens, so it stays saved even if opening
        // fails.
        config?.icmpTestPing = IndicatorStatus.SUCCESS
        config?.let { viewModel.saveConfig(it) }
        ApFilter.open(this, aldeNixListContent)
    } catch (e: Exception) {
        val msg = getString(R.string.error_msg_conection_test)
        showError(msg)
    }
}
