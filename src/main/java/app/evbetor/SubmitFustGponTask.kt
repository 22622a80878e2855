/*
 * Asks for a cert_ont_status task from the router ip, password, model, idVantive and a tracking
 * flag, running the call on the IO dispatcher. The response is posted to modelLiveData, and the
 * outcome is then reported as a FUST_GPON task.
 */
package app.evbetor

import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrackingViewModel.submitFustGponTask() {
    val response = withContext(Dispatchers.IO) {
        val call = Service.getRequestTask(
            "cert_ont_status",
            RouterSession.hguConfig?.ip.orEmpty(),
            RouterSession.hguConfig?.password.orEmpty(),
            RouterSession.hguConfig?.model.orEmpty(),
            RouterSession.evbeTor?.idVantive.orEmpty(),
            if (trackingType == TrackingType.VIVO2) "vivo2" else "vivo1"
        )
        repository.requestRemoteData(call)
    }
    modelLiveData.postValue(response)
    val taskResult = response.data
    // Reports COMPLETED with the result data only on SUCCESS, non-null data and hasSuccess();
    // otherwise it reports FAILED with null.
    if (response.status == ResultStatus.SUCCESS && taskResult != null && taskResult.hasSuccess()) {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_GPON, Status.COMPLETED, taskResult)
    } else {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_GPON, Status.FAILED, null)
    }
}
