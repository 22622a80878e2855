package app.evbetor

import androidx.lifecycle.viewModelScope
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import kotlinx.coroutines.launch

/**
 * Action class for retrying failed tracking tasks
 */
class TrackingRetryAction(
    private val index: Int,
    private val viewModel: TrackingViewModel,
    private val onDone: () -> Unit
) {

    // Sends the request at [index]; a failing request is retried up to twice before moving on,
    // then the next step is launched as a new coroutine.
    suspend fun execute() {
        // Past the last index, pageIndex is reset to 0 and onDone runs once; an empty list
        // finishes at once.
        if (index >= viewModel.taskList.size) {
            viewModel.pageIndex = 0
            onDone()
            return
        }
        val model = viewModel.taskList[index]
        val result = viewModel.repository.sendTrackingModel(viewModel.trackingType, model as TrackingRequestModel?)!!
        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            viewModel.pageIndex++
            viewModel.retryCount = 0
        } else {
            // retryCount counts failures of the current index; the third failure skips it and
            // resets the counter.
            if (viewModel.retryCount >= 2) {
                viewModel.pageIndex++
                viewModel.retryCount = 0
            } else {
                viewModel.retryCount++
            }
        }

        // Read after updating, so a retry relaunches the same index; launching avoids nesting each
        // step inside the last.
        val next = viewModel.pageIndex
        viewModel.viewModelScope.launch {
            TrackingRetryAction(next, viewModel, onDone).execute()
        }
    }
}
