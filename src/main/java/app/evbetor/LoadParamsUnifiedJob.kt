/*
 * Loads the default params and stores them, then pushes the access type for the session's service
 * type and the ONT vendor list to the view model.
 */
package app.evbetor

import app.resource.ResultStatus
import app.lp.RouterSession
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

/**
 * Loads the unified params and extracts the access type and the ONT vendors.
 */
internal class LoadParamsUnifiedJob(val viewModel: TrackingViewModel) {

    suspend fun execute() {
        viewModel.service.loadDefaultParams().run {
            // A failed load changes nothing and reports nothing.
            if (status == ResultStatus.SUCCESS) {
                viewModel.params = data
                viewModel.params?.b2b?.inventory
                    ?.getAcesso(RouterSession.evbeTor?.tipoAtendimento)
                    ?.let { viewModel.pageLiveData.value = it }
                try {
                    viewModel.items = viewModel.params?.b2b?.devices?.ont?.vendor
                } catch (e: Exception) {
                    // An exception while reading the vendors is reported through the task message,
                    // and the params already stored are kept.
                    viewModel.taskLiveData.value = e.message
                }
            }
        }
    }
}
