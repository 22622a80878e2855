/*
 * Fetches a service order's result, takes the JSON in the resources characteristic of its first
 * order item, and parses it with Gson into a list published to portLiveData. The loading message
 * is cleared on both paths, and a failed fetch posts the message text to detailsLiveData instead.
 */
package app.lanbevan

import br.com.fenvedor.magictool.data.entity.response.OrderResultResponseModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.FenixValue as ParticularItemLanbevanModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun loadResources(vm: LanbevanViewModel, serviceOrderId: String) {
    val data = vm.repository.fetchOrderResult(serviceOrderId)
    val resources: String?
    val m = data.data
    if (data.status == ResultStatus.SUCCESS && m != null) {
        vm.loadingLiveData.setValue(null)
        val chars = m.data?.event?.serviceOrder?.serviceOrderItem?.firstOrNull()?.service?.serviceCharacteristic
        // The resources characteristic holds a JSON list, parsed into ParticularItemLanbevanModel
        // entries with the type taken from LanbevanBaseModel.
        resources = chars?.firstOrNull { it.name == "resources" }?.value
        val listType = LanbevanBaseModel().type
        // A JsonParseException, a missing resources value (Gson returns null for null input) or a
        // result that is not a list all give an empty list, so the port list is still set on
        // success.
        val items = try {
            Gson().fromJson<Any>(resources, listType) as? MutableList<ParticularItemLanbevanModel>
        } catch (e: JsonParseException) {
            null
        } ?: mutableListOf()
        vm.portLiveData.setValue(items)
    } else {
        vm.detailsLiveData.setValue(data.message.toString())
        vm.loadingLiveData.setValue(null)
    }
}

/** The coroutine that loads a manoeuvre order's resources into the port list. */
class ResourcesLoader(private val vm: LanbevanViewModel, private val serviceOrderId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadResources(vm, serviceOrderId)
}
