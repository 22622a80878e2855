package app.dispatch2

import alarm.ui.fibraValidationCoroutine
import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivity
import kotlinx.coroutines.launch

/** Delayed check of a running task; kind 13 validates the ONT of the alarm screen again. */
class PollRunnable(private val kind: Int, private val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val activity = owner as AlarmNewOntActivity
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch { fibraValidationCoroutine(viewModel, activity.serial) }
            }
        }
    }
}
