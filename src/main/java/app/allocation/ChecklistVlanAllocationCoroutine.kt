package app.allocation

import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.AllocationChecklistVlanRequest

private suspend fun AvailabilityViewModel.checklistVlanAllocation() {
    // Falls back to the last queried CTO when the order has no usable fibre id
    val checkListRequest = AllocationChecklistVlanRequest(
        scope.currentOrder()?.idFibraByBssSystem?.takeUnless { it.isEmpty() || it == "empty" } ?: lastQuery
    )

    api.allocationChecklistVlan(checkListRequest).apply {
        // Polling the task starts only when the call succeeds and returns data; any other outcome
        // posts the manoeuvre error.
        if (status == ResultStatus.SUCCESS && data != null)
            requestData(data.taskId, false) {
                copyCablesList()
            }
        else mutableResult.postValue("Erro ao executar a lanbevan!")
    }
}
