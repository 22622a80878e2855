package app.certification

import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.PythonRemoteSource
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.GetInfoGPONResponseModel
import kotlin.coroutines.Continuation

/**
 * Busca informações do serviço GPON para certificação.
 */
internal suspend fun gponInfoCertFetch(viewModel: CertificationViewModel) {
    viewModel.gponInfo.value = AppConfig.loading()

    val steps = viewModel.stepsLiveData.value?.data
    val ipHGU = steps?.ipAddress
    val resultHGU = viewModel.resultLiveData.value?.data
    val senhaHGU = resultHGU?.pwdHgu
    val modelHgu = steps?.model

    // All three values are required; if any is null, no request is made and gponInfo keeps the
    // loading state.
    if (ipHGU != null && senhaHGU != null && modelHgu != null) {
        viewModel.gponInfo.value = withContext(Dispatchers.IO) {
            viewModel.repository.getInfoGponCoroutine(ipHGU, senhaHGU, modelHgu)
        }
        // Read back from gponInfo, so the stored value mirrors exactly what observers received.
        viewModel.certificationRequest.local?.cert_info_gpon = viewModel.gponInfo.value?.data
    }
}

/** Reads this section from the HGU at ip with its password and model. */
internal suspend fun PythonRemoteSource.getInfoGponCoroutine(ip: String, password: String, model: String): Resource<GetInfoGPONResponseModel> =
    runTask(app.remote.GetInfoGponRequest(this, ip, password, model, null))

/** The fetch as a block that the screen's Java launches in the view model's scope. */
class GponInfoCertFetch(viewModel: CertificationViewModel, completion: Continuation<*>?) : CertStep({ gponInfoCertFetch(viewModel) })
