/*
 * Walks the sections in order, showing each step as loading, waiting two seconds plus every
 * script's delayTime, then marking it successful; the continue button is bound only after the last
 * section finishes.
 */
package app.aldenix

import indicator.LoadingIndicator
import indicator.SuccessIndicator
import kotlinx.coroutines.delay
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixCheckConfigActivity

suspend fun AldeNixCheckConfigActivity.aldeNixCheckLoop() {
    var index = 0
    val size = sections.size
    while (index < size) {
        stepAdapter.setItemState(index, LoadingIndicator)
        delay(2000)
        val section = sections[index]
        val functions = section.scripts
        for (function in functions) {
            delay(function.delayTime)
        }
        stepAdapter.setItemState(index, SuccessIndicator)
        index++
    }
    bindContinueButton()
}
