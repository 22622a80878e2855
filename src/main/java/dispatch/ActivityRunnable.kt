package dispatch

import alarm.ui.fibraValidationCoroutine
import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivityV2
import kotlinx.coroutines.launch

/** Delayed task of a screen; kind 14 validates the ONT of the Lanbevan alarm screen again. */
class ActivityRunnable(private val kind: Int, private val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            14 -> {
                val activity = owner as AlarmNewOntActivityV2
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch { fibraValidationCoroutine(viewModel, activity.serial) }
            }
        }
    }
}
