package app.coverage

import app.remote.CoverageMapFetch
import app.resource.Resource

import br.com.fenvedor.magictool.data.entity.request.CoverageMapRequestModel
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Requests the coverage map up to 10000 times, waiting one second between rounds
@Suppress("UNCHECKED_CAST")
suspend fun pollCoverage(state: TallaNexViewModel) {
    // There are at most 10000 rounds. Cancellation takes effect at withContext or delay.
    repeat(10000) {
        // The first round builds the full request from cached results, and missing fields become
        // empty strings.
        if (state.initialLoad) {
            val coverage = state.coverageResult.getValue() as Resource<GetInfoHGUResponseModel>?
            val gigaCard = state.infoResult.getValue() as Resource<GetInfoHGURequestModel>?

            state.request = CoverageMapRequestModel(
                coverage?.data?.firmware.orEmpty(),
                gigaCard?.data?.pwdHgu.orEmpty(),
                coverage?.data?.ipAddress.orEmpty(),
                coverage?.data?.model.orEmpty(),
                gigaCard?.data?.velocContratada.orEmpty(),
                coverage?.data?.macAddress.orEmpty(),
                coverage?.data?.macPhone.orEmpty(),
                state.dataSource.nextCoverageMapRound().toString()
            )
        } else {
            // Later rounds reuse the request and only advance the round number.
            state.request.numRodada = state.dataSource.nextCoverageMapRound().toString()
        }

        // Loading is posted before every fetch and then replaced by its result.
        state.status.setValue(Resource.loading())
        state.status.setValue(withContext<Resource<*>>(Dispatchers.IO, CoverageMapFetch(state.repository, state.request, null) as suspend CoroutineScope.() -> Resource<*>))

        if (!state.initialLoad) {
            delay(1000L)
        } else {
            // The first round skips the delay, and clearing the flag makes later rounds reuse the
            // request.
            state.initialLoad = false
            state.resetStatus()
        }
    }
}

/** The coverage polling as a block that the view model's Java launches in its scope. */
class CoverageMapPoller(private val state: TallaNexViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pollCoverage(state)
}
