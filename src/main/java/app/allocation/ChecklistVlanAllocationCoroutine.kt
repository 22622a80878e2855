package app.allocation

import app.remote.AllocationChecklistVlanCall
import app.resource.ResultStatus
import kotlinx.coroutines.CoroutineScope
import br.com.fenvedor.magictool.data.entity.request.AllocationChecklistVlanRequest

private suspend fun AvailabilityViewModel.checklistVlanAllocation() {
    // Falls back to the last queried CTO when the order has no usable fibre id
    val checkListRequest = AllocationChecklistVlanRequest(
        scope.orderByUser?.getIdFibraByBssSystem()?.takeUnless { it.isEmpty() || it == "empty" } ?: lastQuery
    )

    AllocationChecklistVlanCall(api, checkListRequest).call().apply {
        // Polling the task starts only when the call succeeds and returns data; any other outcome
        // posts the manoeuvre error.
        if (status == ResultStatus.SUCCESS && data != null)
            requestData(data.taskId, false, LanbevanExecuteAction(this@checklistVlanAllocation, 0))
        else mutableResult.postValue("Erro ao executar a lanbevan!")
    }
}

/** Launch block that runs [checklistVlanAllocation] for the view model. */
class ChecklistVlanAllocationCoroutine(private val viewModel: AvailabilityViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checklistVlanAllocation()
}
