/*
 * Loads the order to track, either from a model given by the caller or by fetching it through
 * OrderByUserFetch, and shows a progress text while it works. On success the order goes to
 * statusLiveData and ServiceState2, and a TrackingPoller is launched that runs LaunchAction once
 * tracking succeeds. On failure the progress text is cleared and an error goes to accessLiveData.
 */
package app.order.flow

import androidx.lifecycle.viewModelScope
import app.order.ServiceState2
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseModel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Also implements the suspend lambda type, so it can be passed to a coroutine builder; the scope
 * argument is ignored.
 */
class LoadOrder(private val viewModel: TrackingViewModel, private val model: OrderByUserResponseModel?) :
    suspend (CoroutineScope) -> Unit {
    /** As a coroutine block; the continuation of R8's lambda form is not used. */
    constructor(viewModel: TrackingViewModel, model: OrderByUserResponseModel?, continuation: Continuation<*>?) :
        this(viewModel, model)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.facilitiesLiveData.value = "Obtendo informações da ordem..."

        // A model passed in is used directly instead of fetching the order
        val response =
            model?.let {
                ServiceState2.orderByUser = it
                Resource.Companion.success(it)
            } ?: app.remote.OrderByUserFetch(viewModel.repository)()

        val success = response.data
        if (response.status == ResultStatus.SUCCESS && success != null) {
            viewModel.statusLiveData.value = success
            ServiceState2.orderByUser = success
            // The poller runs in its own viewModelScope coroutine, so this method returns without
            // waiting for tracking.
            viewModel.viewModelScope.launch {
                TrackingPoller(viewModel) {
                    LaunchAction(viewModel).invoke()
                }.invoke()
            }
        } else {
            viewModel.facilitiesLiveData.value = null
            viewModel.accessLiveData.value = if (response.message?.contains("502") == true) "502 - Erro ao consultar ordem" else "${response.message}"
        }
    }
}
