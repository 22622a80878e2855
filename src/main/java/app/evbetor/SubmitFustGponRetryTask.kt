/*
 * Sends a cert_ont task request with the router password, vendor, model and idVantive on the IO
 * dispatcher. The response goes to modelLiveData before a FUST_GPON result is reported.
 */
package app.evbetor

import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrackingViewModel.submitFustGponRetryTask() {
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
    // Only a SUCCESS status with non-null data whose hasSuccess() is true counts as COMPLETED.
    if (response.status == ResultStatus.SUCCESS && taskResult != null && taskResult.hasSuccess()) {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_GPON, Status.COMPLETED, taskResult)
    } else {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_GPON, Status.FAILED, null)
    }
}
