package app.hgu

import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

class ParamsFetcher(
    val repository: OrderViewModel,
    val callback: (ParamsUnifiedModel?) -> Unit,
) {
    /**
     * The callback runs only on SUCCESS, and may receive null data. On any other status it is
     * never invoked.
     */
    suspend fun fetch() {
        val it = repository.orderApi.loadDefaultParams()
        if (it.status == ResultStatus.SUCCESS) {
            val data = it.data
            callback.invoke(data)
        }
    }

}

/** Loads the default parameters and hands them to [onLoaded]; a failed load calls nothing. */
suspend fun OrderViewModel.fetchInitial(onLoaded: (ParamsUnifiedModel?) -> Any?) =
    ParamsFetcher(this) { onLoaded(it) }.fetch()
