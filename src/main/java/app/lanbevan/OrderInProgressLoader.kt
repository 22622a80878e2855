/*
 * Fetches the order assigned to the signed-in user, stores it on the screen and in ServiceState,
 * then launches a facilities lookup for its access designator with error alerts on. If no order
 * comes back, the progress message is cleared and a not-found message naming the user's login is
 * posted.
 */
package app.lanbevan

import app.order.ServiceState2 as ServiceState
import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseModel
import app.resource.ResultStatus
import kotlinx.coroutines.launch

internal suspend fun loadOrderInProgress(vm: LanbevanDetailViewModel) {
    vm.messageLiveData.setValue("Obtendo informações da ordem...")
    val data = vm.repository.fetchOrderByUser()
    val m = data.data
    if (data.status == ResultStatus.SUCCESS && m != null) {
        vm.portLiveData.setValue(m)
        ServiceState.orderByUser = m
        val model = vm.portLiveData.getValue() as OrderByUserResponseModel?
        val designator = model?.data?.specifications?.let { it.XA_ACCESS_DESIGNATOR } ?: ""
        vm.viewModelScope.launch {
            loadFacilities(vm, designator, true)
        }
    } else {
        vm.messageLiveData.setValue(null)
        vm.groupsLiveData.setValue("Não encontrada nenhuma ordem em andamento para o login: ${vm.tracker.userLogin}")
    }
}

/** Loads the signed-in user's order in progress and then its facilities. */
fun LanbevanDetailViewModel.getOrderInProgress() {
    viewModelScope.launch { loadOrderInProgress(this@getOrderInProgress) }
}
