/*
 * Runs the inventory allocation for a CTO: the request carries the reallocation reason and is sent
 * with the order's activity id, and a successful reply hands its task id to requestData.
 */
package app.allocation

import app.remote.AllocationCall
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.AllocationRequest

suspend fun AvailabilityViewModel.inventoryAllocation(cto: String, request: AllocationRequest, reason: String) {
    mutableError.postValue("Executando lanbevan de inventário")
    // The checklist VLAN request falls back to this CTO when the order has no usable fibre id.
    lastQuery = cto

    request.realocation_reason = reason

    // No order or activity id leaves result null, so the failure message is posted.
    val result = scope.orderByUser?.activityId?.let {
        AllocationCall(api, cto, it, request).call()
    }

    val data = result?.data
    if (result?.status == ResultStatus.SUCCESS && data != null)
        requestData(data.taskId, true, LanbevanExecuteAction(this, 1))
    else mutableResult.postValue("Falha ao executar lanbevan de inventário.")
}

/** The loading screen's name for the allocation run. */
suspend fun AvailabilityViewModel.execute(cto: String, request: AllocationRequest, reason: String) = inventoryAllocation(cto, request, reason)
