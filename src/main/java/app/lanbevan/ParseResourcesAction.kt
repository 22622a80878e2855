/*
 * Fetches an order result for requestKey on the repository's dispatcher, then updates the view
 * model's LiveData back on the calling context. It reads the JSON text of the first "resources"
 * characteristic of the first service order item as a list of FenixValue. A list with exactly one
 * entry goes straight to loadItems under lookupKey, and a list of any other size is published on
 * portLiveData. If the text does not parse as a list, it is tried again as a single object. Only
 * when both reads fail does the list's error message reach errorLiveData.
 */
package app.lanbevan

import br.com.fenvedor.magictool.data.entity.response.FenixValue
import br.com.fenvedor.magictool.data.entity.response.OrderResultResponseModel
import br.com.fenvedor.magictool.data.entity.response.toFenixService

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext

import app.resource.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ParseResourcesAction(
    private val viewModel: LanbevanViewModel,
    private val requestKey: String,
    private val lookupKey: String,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the action be passed where a suspend block taking a scope is expected; the scope itself
     * is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val uuid = requestKey
        val key = lookupKey
        val result = withContext(
            viewModel.repository.dispatcher,
            { viewModel.repository.fetchOrderResult(uuid) }
        )
        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            // Loading is cleared as soon as the fetch succeeds, before any parsing or error
            // reporting.
            viewModel.loadingLiveData.value = null
            // Any missing link in this chain, or no characteristic named "resources", leaves value
            // null.
            val value = result.data.data
                ?.event
                ?.serviceOrder
                ?.serviceOrderItem
                ?.firstOrNull()
                ?.service
                ?.serviceCharacteristic
                ?.firstOrNull { it.name == "resources" }
                ?.value
            try {
                val facilities: List<FenixValue> =
                    Gson().fromJson(value, object : TypeToken<List<FenixValue>>() {}.type)
                if (facilities.size == 1) {
                    viewModel.loadItems(
                        key,
                        facilities.first().characteristic.toFenixService()
                    )
                } else {
                    // For example, two facilities, or an empty list, are published here for a
                    // choice instead of being loaded.
                    viewModel.portLiveData.value = facilities
                }
            } catch (ex: Exception) {
                // The value may hold a single object instead of a list
                val single: FenixValue? = try {
                    Gson().fromJson(value, FenixValue::class.java)
                } catch (inner: Exception) {
                    null
                }
                if (single != null) {
                    viewModel.loadItems(
                        key,
                        single.characteristic.toFenixService()
                    )
                } else {
                    // The message comes from the list parse, not from the single-object attempt.
                    viewModel.errorLiveData.value = ex.message.toString()
                }
            }
        } else {
            // On a failed fetch the error is published first and loading is cleared after it.
            viewModel.errorLiveData.value = result.message.toString()
            viewModel.loadingLiveData.value = null
        }
    }
}
