/*
 * Loads the result for an order, raising the progress flag before the fetch and lowering it
 * afterwards on both paths.
 */
package app.evbetor

import app.remote.LpResultFetch
import app.resource.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the order result and publishes its data or the error message.
 */
internal class LoadOrderResultJob(
    private val viewModel: TrackingViewModel,
    private val orderId: String?,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Because the job implements a suspend function type that takes a scope, an instance can be
     * passed wherever such a block is expected; the scope itself is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        with(viewModel) {
            resultLiveData.value = true

            // A null order id is fetched as an empty string.
            val response = (orderId ?: "").let { LpResultFetch(repository, it)() }
            val value = response.data
            // Success alone is not enough, because a successful response without data is reported
            // as an error.
            if (response.status == ResultStatus.SUCCESS && value != null) {
                statusLiveData.value = value.data
            } else {
                taskLiveData.value = response.message ?: "Error inesperado"
            }

            resultLiveData.value = false
        }
    }
}
