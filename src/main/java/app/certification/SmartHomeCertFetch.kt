package app.certification

import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.PythonRemoteSource
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.GetInfoSmartHomeResponseModel
import kotlin.coroutines.Continuation

/**
 * Busca informações do SmartHome para certificação.
 */
internal suspend fun smartHomeCertFetch(viewModel: CertificationViewModel) {
    viewModel.smartHomeInfo.value = AppConfig.loading()

    val steps = viewModel.stepsLiveData.value?.data
    val ipHGU = steps?.ipAddress
    val resultHGU = viewModel.resultLiveData.value?.data
    val senhaHGU = resultHGU?.pwdHgu
    val modelHgu = steps?.model

    // Without IP, password and model, no request is sent and smartHomeInfo remains at loading.
    if (ipHGU != null && senhaHGU != null && modelHgu != null) {
        viewModel.smartHomeInfo.value = withContext(Dispatchers.IO) {
            viewModel.repository.getSmartHomeRequestCoroutine(ipHGU, senhaHGU, modelHgu)
        }
        // Written into cert_wifi_smartHome only when local is non-null; null data is stored as is.
        viewModel.certificationRequest.local?.cert_wifi_smartHome = viewModel.smartHomeInfo.value?.data
    }
}

/** Reads this section from the HGU at ip with its password and model. */
internal suspend fun PythonRemoteSource.getSmartHomeRequestCoroutine(ip: String, password: String, model: String): Resource<GetInfoSmartHomeResponseModel> =
    runTask(app.remote.GetInfoSmartHomeRequest(this, ip, password, model, null))

/** The fetch as a block that the screen's Java launches in the view model's scope. */
class SmartHomeCertFetch(viewModel: CertificationViewModel, completion: Continuation<*>?) : CertStep({ smartHomeCertFetch(viewModel) })
