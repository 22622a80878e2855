/*
 * Sends a tracking request for the current session order, stores the returned order detail on
 * success and posts an error message otherwise.
 */
package app.evbetor

import app.resource.ResultStatus
import app.lp.RouterSession

/**
 * Sends the tracking request and stores the returned order detail.
 */
internal class LoadOrderDetailJob(val viewModel: TrackingViewModel) {

    suspend fun execute() {
        // The order id becomes an empty string when no order detail is held, and a null response
        // throws because of the !! assertion.
        viewModel.repository.sendTracking(viewModel.trackingType, RouterSession.orderDetail?._id ?: "")!!.run {
            if (status == ResultStatus.SUCCESS && data != null) {
                RouterSession.orderDetail = data.data
                viewModel.loadingLiveData.value = "OK"
            } else {
                viewModel.taskLiveData.value = this.message ?: "Error inesperado"
            }
            // The progress flag is cleared on both success and failure.
            viewModel.resultLiveData.value = false
        }
    }
}
