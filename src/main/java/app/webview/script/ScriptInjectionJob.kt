package app.webview.script

import android.webkit.WebView
import app.aldenix.model.AldeNixConfigModel
import app.oblerex.IndicatorStatus
import app.util.StringUtils
import app.webview.phase.ProcessingPhase
import app.time2.q
import kh.w_2

class ScriptInjectionJob(
    private val items: List<AldeNixConfigModel>,
    private val bridge: ApFilter,
    private val webView: WebView,
    private val state: w_2<String>,
    private val outcomes: List<IndicatorStatus>,
) {

    /**
     * Loads each item's page, runs its scripts in order and reports each item's phase to [bridge].
     */
    suspend fun run() {
        // The item count is read once, before the loop.
        val itemCount = items.size

        var itemIndex = 0
        while (itemIndex < itemCount) {
            val item = items[itemIndex]

            bridge.getCircuitItem(itemIndex, ProcessingPhase.STARTING, item.type.type)

            // The base URL is read for each item, so a changed setting applies from the next item
            // on.
            val base = bridge.getSettings().baseUrl.value
            val fullUrl = StringUtils.buildUrl(base, item.type.script)
            webView.loadUrl(fullUrl)

            // Wait before injecting the item's scripts.
            q(4_000L)

            for (scriptEntry in item.scripts) {
                webView.evaluateJavascript(
                    scriptEntry.script,
                    ScriptResultCallback(scriptEntry, bridge, outcomes, state),
                )
                // The entry's status is checked only after this pause.
                q(scriptEntry.delayTime)

                if (scriptEntry.status == IndicatorStatus.FAILURE) {
                    bridge.getBinding(state.i)
                    break // do not execute any further scripts for this item
                }
            }

            // Outcomes is shared across items, so a failure recorded at any point stops the whole
            // job here.
            if (IndicatorStatus.FAILURE in outcomes) {
                bridge.getCircuitItem(itemIndex, ProcessingPhase.FAILED, "")
                break // abort the entire job
            }

            bridge.getCircuitItem(itemIndex, ProcessingPhase.COMPLETED, "")

            itemIndex++
        }

        // The completion callback runs only when no failure was recorded.
        if (IndicatorStatus.FAILURE !in outcomes) {
            bridge.onAllItemsCompleted()
        }
    }
}
