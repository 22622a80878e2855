/*
 * Requests an SLIDconfig task from the router ip, password, ONT id, model and idVantive on the IO
 * dispatcher. The full response is posted to titleLiveData, and the outcome is then reported as a
 * FUST_SLID task.
 */
package app.evbetor

import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrackingViewModel.submitFustSlidTask() {
    val response = withContext(Dispatchers.IO) {
        val call = Service.getRequestTask(
            "SLIDconfig",
            RouterSession.hguConfig?.ip.orEmpty(),
            RouterSession.hguConfig?.password.orEmpty(),
            RouterSession.evbeTor?.tech?.gpon?.idOnt.orEmpty(),
            RouterSession.hguConfig?.model.orEmpty(),
            RouterSession.evbeTor?.idVantive.orEmpty()
        )
        repository.requestRemoteData(call)
    }
    titleLiveData.postValue(response)
    val taskResult = response.data
    // Only a SUCCESS status with non-null data passing hasSuccess() reports COMPLETED; the other
    // cases report FAILED with null.
    if (response.status == ResultStatus.SUCCESS && taskResult != null && taskResult.hasSuccess()) {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_SLID, Status.COMPLETED, taskResult)
    } else {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_SLID, Status.FAILED, null)
    }
}
