/*
 * Queries facilities for the order's access designator and shows a progress text in
 * facilitiesLiveData while it waits. On success the result goes to resultLiveData and
 * ServiceState2, and the order details are reloaded; on failure an error text goes to
 * ownerLiveData.
 */
package app.order.flow

import app.order.ServiceState2
import app.resource.ResultStatus

class LoadFacilities(val viewModel: TrackingViewModel) {

    suspend operator fun invoke() {
        viewModel.facilitiesLiveData.value = "Consultando Facilidades..."
        val response = viewModel.repository.loadFacilities(
            accessDesignator = viewModel.statusLiveData.value
                ?.data
                ?.specifications
                ?.XA_ACCESS_DESIGNATOR
                ?: ""
        )
        val success = response.data
        if (response.status == ResultStatus.SUCCESS && success != null) {
            viewModel.resultLiveData.value = success.data ?: null
            ServiceState2.facilities = success.data
            viewModel.loadOrderDetails()
            viewModel.facilitiesLiveData.value = null
        } else {
            // A "502" in the message is replaced by a fixed text.
            viewModel.ownerLiveData.value = if (response.message?.contains("502") == true) {
                "502 - Erro ao consultar Facilidades"
            } else {
                "${response.message}"
            }
            viewModel.facilitiesLiveData.value = null
        }
    }
}
