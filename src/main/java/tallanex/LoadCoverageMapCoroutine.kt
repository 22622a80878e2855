package tallanex

import app.remote.CoverageMapFetch
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.request.CoverageMapRequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Polls the HGU's coverage map for the details screen, up to 10000 rounds one second apart, until its
 * job is cancelled. The first round builds the request from the HGU info in resultLiveData and the
 * stored sign-in (password, contracted speed); later rounds only advance the round number.
 * Each round posts loading, then the fetch's result, to statusLiveData.
 */
class LoadCoverageMapCoroutine(
    private val viewModel: TallaNexViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        repeat(10000) {
            if (viewModel.firstLoad) {
                val hgu = (viewModel.resultLiveData.value as Resource<*>?)?.data as GetInfoHGUResponseModel?
                val signIn = viewModel.tracker.hguInfoRequest
                viewModel.requestModel = CoverageMapRequestModel(
                    hgu?.firmware.orEmpty(),
                    signIn?.pwdHgu.orEmpty(),
                    hgu?.ipAddress.orEmpty(),
                    hgu?.model.orEmpty(),
                    signIn?.velocContratada.orEmpty(),
                    hgu?.macAddress.orEmpty(),
                    hgu?.macPhone.orEmpty(),
                    viewModel.tracker.nextCoverageMapRound().toString()
                )
                viewModel.firstLoad = false
            } else {
                delay(1000L)
                viewModel.requestModel.numRodada = viewModel.tracker.nextCoverageMapRound().toString()
            }
            viewModel.statusLiveData.value = Resource.loading<Any>()
            val fetch = CoverageMapFetch(viewModel.repository, viewModel.requestModel, null)
            viewModel.statusLiveData.value = withContext(Dispatchers.IO, fetch as suspend CoroutineScope.() -> Resource<*>)
        }
    }
}
