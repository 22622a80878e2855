/*
 * Holds LiveData state for order tracking: progress text, router availability and errors. Network
 * calls move to the repository dispatcher through withContext, while LiveData writes stay on the
 * calling context. fetchOrderStatus is the shared final step: it stores the order detail in
 * RouterSession and always clears statusMessage.
 */
package app.routing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AppConfig
import app.resource.ResultStatus
import app.lp.RouterSession
import app.remote.PythonRemoteSource
import app.remote.TrackingRepository
import app.remote.trackingSend
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.ErbConfigResponse
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel
import br.com.fenvedor.magictool.data.entity.response.TrackingResponseModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackingViewModel(val repository: TrackingRepository, val paramsUseCase: PythonRemoteSource) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val statusMessage = MutableLiveData<String?>()
    val routerAvailable = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()

    val swtError = MutableLiveData<String?>()
    val erbError = MutableLiveData<String?>()
    val erbInfo = MutableLiveData<ErbConfigResponse?>()

    /**
     * routerType supplies the featureId of every later tracking request, so changing it affects
     * each subsequent fetchOrderStatus call.
     */
    var routerType = AppConfig.LP_ROUTER
    var trackingType = TrackingType.IAT

    init {
        // params is assigned only when the default-params load reports SUCCESS, and nothing in
        // this class retries a failed load.
        viewModelScope.launch {
            val result = paramsUseCase.loadDefaultParams()
            if (result.status == ResultStatus.SUCCESS) {
                params = result.data
            }
        }
    }

    var enabled = true
    var paramsLoaded = false
    var params: ParamsUnifiedModel? = null

    fun loadClientInfo(clientId: String) {
        // The progress text is set before launching, so it is visible while the lookup runs.
        statusMessage.value = "Obtendo informações do cliente"
        viewModelScope.launch { ConsultCoroutine(this@TrackingViewModel, clientId)() }
    }

    fun loadErbInfo(clientId: String) {
        statusMessage.value = "Obtendo informações ERB"
        viewModelScope.launch { ErbFilterCoroutine(this@TrackingViewModel, clientId)() }
    }

    suspend fun fetchOrderStatus(id: String, callback: (() -> Unit)? = null) {
        statusMessage.value = "Obtendo status da ordem"
        // The request carries the given id and the feature id of the current routerType, and
        // trackingType is passed alongside it to trackingSend.
        val trackingRequest = TrackingRequestModel(id, routerType.featureId, null)
        val result= withContext(repository.dispatcher) { repository.trackingSend(trackingType, trackingRequest) }
        val response = result.data
        if (result.status == ResultStatus.SUCCESS && response != null) {
            RouterSession.orderDetail = response.data
            // A callback replaces the routerAvailable update. routerAvailable is true only when
            // RouterSession.evbeTor is non-null after orderDetail is stored.
            if (callback != null) callback() else routerAvailable.value = RouterSession.evbeTor != null
        } else {
            // On failure, both routerAvailable and the callback are left untouched.
            errorMessage.value = result.message ?: "Error inesperado"
        }
        // This runs on both paths, so the progress text ends whether or not the request succeeded.
        statusMessage.value = null
    }

}
