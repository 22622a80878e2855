package voip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AppPreferences
import app.remote.PythonRemoteSource
import app.remote.VoipServiceCoroutine
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.GetVoipServiceResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** State of the VoIP screen: the HGU's VoIP service (appVoipService.get_voip_service). */
class VoipFragViewModel(
    private val repository: PythonRemoteSource,
    private val preferences: AppPreferences
) : ViewModel() {

    val state = MutableLiveData<Resource<GetVoipServiceResponseModel>>()

    /** The model of the HGU the technician signed in to. */
    val model: String
        get() = preferences.getHguInfo()?.model.orEmpty()

    /** The line configuration recommendations of the last answer. */
    var port: List<String>? = null
        private set

    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        val result = withContext(
            Dispatchers.IO,
            VoipServiceCoroutine(repository, null) as suspend CoroutineScope.() -> Resource<GetVoipServiceResponseModel>
        )
        port = result.data?.lineConfigRecom
        state.value = result
    }
}
