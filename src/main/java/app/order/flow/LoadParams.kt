/*
 * Loads default parameters through the facade and keeps the router vendor list in viewModel.items.
 * A failed response, or any exception while reading the list, puts an error text in placeLiveData.
 */
package app.order.flow

import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

class LoadParams(private val viewModel: TrackingViewModel) {

    suspend operator fun invoke() {
        val response = viewModel.facade.loadDefaultParams()
        if (response.status == ResultStatus.SUCCESS) {
            try {
                viewModel.items = response.data?.b2b?.devices?.router?.vendor
            } catch (e: Exception) {
                viewModel.placeLiveData.value = e.message
            }
        } else {
            viewModel.placeLiveData.value = "Error ao pegar parametros"
        }
    }
}
