/*
 * Builds the same cert_ont_status request as the untyped variant, but adds the caller's
 * requestedType before the tracking flag. The call runs on the IO dispatcher, modelLiveData
 * receives the response, and a FUST_GPON outcome is reported.
 */
package app.evbetor

import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrackingViewModel.submitFustGponTaskWithType(requestedType: String) {
    val response = withContext(Dispatchers.IO) {
        val call = Service.getRequestTask(
            "cert_ont_status",
            RouterSession.hguConfig?.ip.orEmpty(),
            RouterSession.hguConfig?.password.orEmpty(),
            RouterSession.hguConfig?.model.orEmpty(),
            RouterSession.evbeTor?.idVantive.orEmpty(),
            requestedType,
            if (trackingType == TrackingType.VIVO2) "vivo2" else "vivo1"
        )
        repository.requestRemoteData(call)
    }
    modelLiveData.postValue(response)
    val taskResult = response.data
    // COMPLETED requires a SUCCESS status, non-null data and hasSuccess(); anything else reports
    // FAILED with no result.
    if (response.status == ResultStatus.SUCCESS && taskResult != null && taskResult.hasSuccess()) {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_GPON, Status.COMPLETED, taskResult)
    } else {
        reportTaskResult(RouterSession.evbeTor?.idVantive.orEmpty(), TaskType.FUST_GPON, Status.FAILED, null)
    }
}
