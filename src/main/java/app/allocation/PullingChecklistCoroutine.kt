/*
 * Loads the default params and, when the load succeeds and b2c.script.pulling_checklist is
 * present, stores that value times 1000 as timeoutMillis; a failed load or a null anywhere along
 * the chain leaves timeoutMillis unchanged.
 */
package app.allocation

import app.resource.ResultStatus
import kotlinx.coroutines.CoroutineScope
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

private suspend fun AvailabilityViewModel.pullingChecklist() {
    val result = repository.loadDefaultParams()

    when {
        result.status == ResultStatus.SUCCESS -> {
            val paramsUnifiedModel: ParamsUnifiedModel? = result.data
            paramsUnifiedModel?.let { value ->
                value.b2c?.let { b2cParams ->
                    b2cParams.script?.let { script ->
                        script.pulling_checklist?.let {
                            // The value is multiplied as a Long, so 30 becomes 30000.
                            timeoutMillis = it * 1000L
                        }
                    }
                }
            }
        }

    }
}

/** Launch block that runs [pullingChecklist] for the view model. */
class PullingChecklistCoroutine(private val viewModel: AvailabilityViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.pullingChecklist()
}
