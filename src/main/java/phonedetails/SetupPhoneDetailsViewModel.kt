package phonedetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AppPreferences
import app.remote.PhoneInfoFetch
import app.remote.PythonRemoteSource
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.request.GetPhoneInfoRequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetPhoneInfoResponseModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import state.ScreenState

/**
 * State of the connection details screen: the stored HGU request and info, the phone info polled
 * from the HGU (appYourConnection.getPhoneInfo) and what the screen shows from the last answer.
 */
class SetupPhoneDetailsViewModel(
    source: PythonRemoteSource,
    private val dataSource: AppPreferences
) : ViewModel() {

    val repository = Repository(source)

    /** The HGU sign-in data stored by the HGU login; a success starts the flow. */
    val getInfoHGURequest = MutableLiveData<Resource<GetInfoHGURequestModel>>()

    /** The HGU info stored by the HGU login. */
    val infoHGU = MutableLiveData<GetInfoHGUResponseModel>(dataSource.getHguInfo())

    /** The HGU info the polling reads; a success with data starts it. */
    val getInfoHGUResponse = MutableLiveData<Resource<GetInfoHGUResponseModel>>()

    val getPhoneInfoResponse = MutableLiveData<Resource<GetPhoneInfoResponseModel>>()

    /** The request the polling sends; rebuilt from the HGU info while [shouldBuildRequest] is set. */
    var getPhoneInfoRequestModel: GetPhoneInfoRequestModel? = null
    var shouldBuildRequest = true
    var monitoringJob: Job? = null

    /** The last phone info as the screen's list state: none means nothing to list. */
    val onNetWorkResult = MutableLiveData<ScreenState?>()

    private val recommendations = MutableLiveData<List<String>>()
    /** The recommendations of the last phone info. */
    val hostData: LiveData<List<String>> = recommendations

    private val errors = MutableLiveData<String?>()
    /** The message of a phone-info request that failed. */
    val error: LiveData<String?> = errors

    /** Starts again from the stored HGU data: the polling stops and a new one builds a fresh request. */
    fun doRefresh() {
        monitoringJob?.cancel()
        monitoringJob = null
        shouldBuildRequest = true
        infoHGU.value = dataSource.getHguInfo()
        getInfoHGURequest.value = Resource.success(dataSource.getHguInfoRequest())
    }

    /** Shows the Wi-Fi state again from the last phone info, without a new request. */
    fun statusWifi() {
        repository.getData()?.let { getPhoneInfoResponse.value = Resource.success(it) }
    }

    override fun onCleared() {
        monitoringJob?.cancel()
        super.onCleared()
    }

    /** The phone info of the HGU, with the last answer kept for the screen. */
    inner class Repository(private val source: PythonRemoteSource) {
        private var last: GetPhoneInfoResponseModel? = null

        /** The last phone info received, or null before the first one. */
        fun getData(): GetPhoneInfoResponseModel? = last

        @Suppress("UNCHECKED_CAST")
        suspend fun getPhoneInfo(request: GetPhoneInfoRequestModel?): Resource<GetPhoneInfoResponseModel> {
            val result = try {
                withContext(Dispatchers.IO) {
                    (PhoneInfoFetch(source, request, null) as suspend CoroutineScope.() -> Resource<GetPhoneInfoResponseModel>).invoke(this)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.error<GetPhoneInfoResponseModel>(e.message)
            }
            if (result.status == ResultStatus.SUCCESS && result.data != null) {
                last = result.data
                recommendations.postValue(result.data.recommendations)
                onNetWorkResult.postValue(ScreenState.of(result.data))
            } else if (result.status == ResultStatus.ERROR) {
                errors.postValue(result.message)
            }
            return result
        }
    }
}
