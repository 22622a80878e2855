/*
 * Loads the default params and, only when the load succeeds and b2c.script.pulling_lanbevan is
 * present, sets retryDelayMillis to that value times 1000; otherwise retryDelayMillis keeps
 * whatever it held before.
 */
package app.allocation

import app.resource.ResultStatus
import kotlinx.coroutines.CoroutineScope
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

private suspend fun AvailabilityViewModel.pullingLanbevan() {
    val result = repository.loadDefaultParams()

    when {
        result.status == ResultStatus.SUCCESS -> {
            val paramsUnifiedModel: ParamsUnifiedModel? = result.data
            paramsUnifiedModel?.let { value ->
                value.b2c?.let { b2cParams ->
                    b2cParams.script?.let { script ->
                        script.pulling_lanbevan?.let {
                            // The value is multiplied as a Long, so 5 becomes 5000.
                            retryDelayMillis = it * 1000L
                        }
                    }
                }
            }
        }

    }
}

/** Launch block that runs [pullingLanbevan] for the view model. */
class PullingLanbevanCoroutine(private val viewModel: AvailabilityViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.pullingLanbevan()
}
