package app.evbetor

import app.remote.EvbeTorAction
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import br.com.fenvedor.magictool.data.entity.response.EvbeTorResponseModel
import app.resource.Resource
import app.resource.ResultStatus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Action class for LP Router form submission
 */
class EvbeTorSubmitAction(
    private val viewModel: TrackingViewModel,
    private val model: EvbeTorDataModel,
    private val finishOnSuccess: Boolean,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // resultLiveData is set to true before the request, and only the failure path below sets
        // it back to false.
        viewModel.resultLiveData.value = true
        // The request runs on the repository's dispatcher; the LiveData writes below happen back
        // in the caller's context.
        val result = withContext(viewModel.repository.dispatcher) {
            EvbeTorAction(viewModel.routerType, viewModel.repository, model)() as Resource<*>
        }

        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            if (finishOnSuccess) {
                viewModel.refresh()
            } else {
                val data = result.data as EvbeTorResponseModel
                viewModel.loadingLiveData.value = data.data?.id_result
            }
            return
        }

        // A null message falls back to a fixed text.
        viewModel.taskLiveData.value = result.message ?: "Error inesperado"
        viewModel.resultLiveData.value = false
    }
}
