/*
 * Runs the connection test: latency is measured on the IO dispatcher, and only a positive value
 * leads to marking the ICMP check successful, saving the params and opening the script screen with
 * the given list. Every failure shows the same error.
 */
package app.aldenix

import app.aldenix.model.AldeNixConfigModel
import app.aldenix.model.AldeNixParamsModel
import kotlin.jvm.internal.Ref
import app.oblerex.IndicatorStatus
import kotlinx.coroutines.delay
import app.webview.script.ScriptActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixLoadingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AldeNixLoadingActivity.aldeNixConnectionTest(aldeNixListContent: ArrayList<AldeNixConfigModel>?) {
    setToolbarTitle(getString(R.string.test_conection_title))
    val latency = Ref.ObjectRef<String>()
    latency.element = ""
    // dnsPing pings three times one second apart and keeps only the last latency, so this takes at
    // least three seconds.
    withContext(Dispatchers.IO) { latency.dnsPing() }
    try {
        // Empty or non-numeric text makes toFloat throw, which lands in the catch below.
        if (latency.element.toFloat() > 0f) {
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
        // A null params value skips the status update and save but still opens the script screen.
        val config = viewModel.lazyTask.value as AldeNixParamsModel?
        config?.icmpTestPing = IndicatorStatus.SUCCESS
        config?.let { viewModel.saveAldeNixParams(it) }
        ScriptActivity.open(this, aldeNixListContent)
    } catch (e: Exception) {
        val msg = getString(R.string.error_msg_conection_test)
        showError(msg)
    }
}
