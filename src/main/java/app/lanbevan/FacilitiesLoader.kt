/*
 * Fetches the facilities for a designator while a progress message is shown. On success it
 * publishes them to the screen and also stores them in the shared ServiceState. On failure it
 * posts an error only when alertOnError is set. The progress message is cleared on both paths, and
 * FacilitiesLoader wraps this as a suspend lambda.
 */
package app.lanbevan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.order.ServiceState2 as ServiceState
import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseDataModel
import app.resource.ResultStatus

internal suspend fun loadFacilities(vm: LanbevanDetailViewModel, designator: String, alertOnError: Boolean) {
    vm.messageLiveData.setValue("Consultando Facilidades...")
    val data = vm.repository.fetchFacilities(designator)
    val m = data.data
    if (data.status == ResultStatus.SUCCESS && m != null) {
        val facilities = m.data
        vm.dataLiveData.setValue(facilities)
        ServiceState.facilities = facilities
        vm.messageLiveData.setValue(null)
    } else {
        // loadOrderInProgress passes true, so a failed lookup that follows an order load is always
        // reported.
        if (alertOnError) {
            vm.resultLiveData.setValue("Error ao buscar o designador $designator")
        }
        vm.messageLiveData.setValue(null)
    }
}

/** The coroutine that loads a designator's facilities. */
class FacilitiesLoader(
    private val vm: LanbevanDetailViewModel,
    private val designator: String,
    private val alertOnError: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadFacilities(vm, designator, alertOnError)
}
