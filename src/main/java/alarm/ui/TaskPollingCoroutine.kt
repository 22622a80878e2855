package alarm.ui

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.response.TaskResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Polls a task while pendingTask holds a TaskResponse whose isInterval is true. Each round
 * replaces pendingTask with a bare success, waits timeoutMillis and fetches the task again. A
 * result with no data or with isInterval false goes to mutableVlan, and the loop then ends.
 */
suspend fun taskPollingCoroutine(viewModel: AlarmViewModel, taskId: String?) {
    // A null task id returns at once, and nothing is published.
    val taskIdValue = taskId ?: return
    
    // When there is no data or no interval yet, the current task goes straight to mutableVlan, and
    // the loop below does not run.
    val isFirstTimeOrNotInterval = viewModel.pendingTask.value?.data == null ||
            !(viewModel.pendingTask.value?.data as TaskResponse?)?.isInterval()!!
    
    if (isFirstTimeOrNotInterval) {
        viewModel.mutableVlan.value = viewModel.pendingTask.value
    }
    
    while (viewModel.pendingTask.value?.data != null &&
           (viewModel.pendingTask.value?.data as TaskResponse?)?.isInterval() == true) {
        
        val hasValidData = viewModel.pendingTask.value?.data != null &&
                           (viewModel.pendingTask.value?.data as TaskResponse?)?.isInterval() == true
        
        // hasValidData repeats the loop condition that was just checked, so sending is set false
        // in each round.
        viewModel.sending = !hasValidData
        viewModel.pendingTask.value = AppConfig.success<Any>()
        
        kotlinx.coroutines.delay(viewModel.timeoutMillis)
        
        viewModel.pendingTask.value = viewModel.repository.dispatcher.let { context ->
            kotlinx.coroutines.withContext(context) {
                TaskFetch(viewModel.repository, taskIdValue)
            }
        }
        
        // True when the fetched task has no data or is no longer an interval; that result is
        // published, and the while condition then fails.
        val nextIsInterval = viewModel.pendingTask.value?.data == null ||
                !(viewModel.pendingTask.value?.data as TaskResponse?)?.isInterval()!!
        
        if (nextIsInterval) {
            viewModel.mutableVlan.value = viewModel.pendingTask.value
        }
    }
}

/** Starts [taskPollingCoroutine] in the view model's scope, for the Java view model. */
fun launchTaskPolling(viewModel: AlarmViewModel, taskId: String?): Job =
    viewModel.viewModelScope.launch { taskPollingCoroutine(viewModel, taskId) }
