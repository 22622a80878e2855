/*
 * Requests a config_bridge task built from the session's router ip, password and model plus the
 * idVantive, running the call on the IO dispatcher. The whole response is posted to
 * messageLiveData, and the outcome is then reported as a FUST_BRIDGE task.
 */
package app.evbetor

import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrackingViewModel.submitFustBridgeTask() {
    val response = withContext(Dispatchers.IO) {
        val call = Service.getRequestTask(
            "config_bridge",
            RouterSession.hguConfig?.ip.orEmpty(),
            RouterSession.hguConfig?.password.orEmpty(),
            RouterSession.hguConfig?.model.orEmpty(),
            RouterSession.evbeTor?.idVantive.orEmpty()
        )
        repository.requestRemoteData(call)
    }
    messageLiveData.postValue(response)
    val taskResult = response.data
    // COMPLETED needs a SUCCESS status, non-null data and hasSuccess(); any other case, such as an
    // error status or empty data, reports FAILED with a null result.
    if (response.status == ResultStatus.SUCCESS && taskResult != null && taskResult.hasSuccess()) {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_BRIDGE, Status.COMPLETED, taskResult)
    } else {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_BRIDGE, Status.FAILED, null)
    }
}
