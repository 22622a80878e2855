package psa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AppPreferences
import app.remote.RemoteRepository
import app.remote.psaCertificateFetch
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.PsaRequest
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse
import kotlinx.coroutines.withContext

/**
 * PSA load of the current order: tut marks the request as running, psa receives the answer and
 * device the message of a failure.
 */
class PSAViewModel(
    private val repository: RemoteRepository,
    private val preferences: AppPreferences
) : ViewModel() {

    val tut = MutableLiveData<Boolean>()
    val psa = MutableLiveData<CertRemoteResponse?>()
    val device = MutableLiveData<String?>()

    suspend fun load() {
        tut.value = true
        val order = preferences.orderByUser
        val request = PsaRequest(order?.designator, order?.bss_system)
        val result = withContext(repository.dispatcher) { repository.psaCertificateFetch(request) }
        if (result.status == ResultStatus.SUCCESS) {
            psa.value = result.data
        } else {
            psa.value = null
            device.value = result.message ?: "Erro ao realizar a carga PSA"
        }
    }
}
