package alarm.ui

import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reads the polling period from the default params, in seconds, and stores it in milliseconds as
 * timeoutMillis.
 */
suspend fun pullingIntervalCoroutine(viewModel: AlarmViewModel) {
    val result = viewModel.settings.loadDefaultParams()
    
    // On a failed load or a missing pulling_checklist value, timeoutMillis keeps whatever value it
    // already had.
    if (result.status == app.resource.ResultStatus.SUCCESS) {
        val params = result.data
        val pullingInterval = params?.b2c?.script?.pulling_checklist
        
        if (pullingInterval != null) {
            // For example, a value of 30 becomes 30 * 1000 = 30000 ms.
            viewModel.timeoutMillis = pullingInterval.toInt() * 1000L
        }
    }
}

/** Starts [pullingIntervalCoroutine] in the view model's scope, for the Java view model. */
fun launchPullingInterval(viewModel: AlarmViewModel): Job =
    viewModel.viewModelScope.launch { pullingIntervalCoroutine(viewModel) }
