/*
 * Requests a cert_ont task from the session's router password, vendor and model plus idVantive on
 * the IO dispatcher. It posts the whole response to modelLiveData and then reports a FUST_GPON
 * outcome.
 */
package app.evbetor

import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrackingViewModel.submitFustGponFallbackTask() {
    val response = withContext(Dispatchers.IO) {
        val call = Service.getRequestTask(
            "cert_ont",
            RouterSession.hguConfig?.password.orEmpty(),
            RouterSession.hguConfig?.vendor.orEmpty(),
            RouterSession.hguConfig?.model.orEmpty(),
            RouterSession.evbeTor?.idVantive.orEmpty()
        )
        repository.requestRemoteData(call)
    }
    modelLiveData.postValue(response)
    val taskResult = response.data
    // A FAILED report passes null, so partial data from an unsuccessful response is never
    // forwarded.
    if (response.status == ResultStatus.SUCCESS && taskResult != null && taskResult.hasSuccess()) {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_GPON, Status.COMPLETED, taskResult)
    } else {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_GPON, Status.FAILED, null)
    }
}
