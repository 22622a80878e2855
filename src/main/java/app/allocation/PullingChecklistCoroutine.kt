package app.allocation

import app.result.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

private suspend fun AvailabilityViewModel.pullingChecklist() {
    val result = repository.loadDefaultParams()

    // Any non-success result or missing nested value leaves timeoutMillis unchanged.
    when {
        result.status == ResultStatus.SUCCESS -> {
            val paramsUnifiedModel: ParamsUnifiedModel? = result.data
            paramsUnifiedModel?.let { value ->
                value.b2c?.let { b2cParams ->
                    b2cParams.script?.let { script ->
                        script.pulling_checklist?.let {
                            // The configured value is in seconds, so 30 becomes 30000 ms.
                            timeoutMillis = it * 1000L
                        }
                    }
                }
            }
        }

    }
}
