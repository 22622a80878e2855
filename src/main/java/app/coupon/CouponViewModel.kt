package app.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AppPreferences
import app.remote.RemoteRepository
import app.remote.ResendRemoteAction
import app.remote.ResendRequestAction
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.request.ReenvioRequest
import br.com.fenvedor.magictool.data.entity.response.RemoteAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Resends the customer's VoIP line (FXS) or IPTV packages for the order held in the preferences,
 * and posts the outcome for ReenvioActivity (its result dispatcher shows success or failure).
 */
class CouponViewModel(
    private val repository: RemoteRepository,
    private val preferences: AppPreferences
) : ViewModel() {

    /** ReenvioActivity builds it through ViewModelProvider without a factory: Koin supplies both. */
    constructor() : this(KoinJavaComponent.get(RemoteRepository::class.java), KoinJavaComponent.get(AppPreferences::class.java))

    private val result = MutableLiveData<Resource<RemoteAction>>()
    val resultLive: LiveData<Resource<RemoteAction>> = result

    fun load(mode: ReenvioType) {
        val order = preferences.orderByUser
        val request = ReenvioRequest(order?.designator.orEmpty(), order?.bss_system.orEmpty())
        viewModelScope.launch {
            result.value = withContext(repository.dispatcher) {
                when (mode) {
                    ReenvioType.REENVIO_VOIP -> ResendRemoteAction(repository, request)()
                    ReenvioType.REENVIO_PACOTES -> ResendRequestAction(repository, request)()
                }
            }
        }
    }
}
