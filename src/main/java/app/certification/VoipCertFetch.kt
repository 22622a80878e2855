package app.certification

import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.PythonRemoteSource
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.GetInfoVoipResponseModel
import kotlin.coroutines.Continuation

/**
 * Busca informações de VoIP para certificação.
 */
internal suspend fun voipCertFetch(viewModel: CertificationViewModel) {
    // Reset to loading on every call, replacing any earlier VoIP result before the new request.
    viewModel.voipInfo.value = AppConfig.loading()

    val steps = viewModel.stepsLiveData.value?.data
    val ipHGU = steps?.ipAddress
    val resultHGU = viewModel.resultLiveData.value?.data
    val senhaHGU = resultHGU?.pwdHgu
    val modelHgu = steps?.model

    if (ipHGU != null && senhaHGU != null && modelHgu != null) {
        // The request runs on the IO dispatcher; this assignment resumes on the caller's
        // dispatcher.
        viewModel.voipInfo.value = withContext(Dispatchers.IO) {
            viewModel.repository.voipInfoFetchCoroutine(ipHGU, senhaHGU, modelHgu)
        }
        viewModel.certificationRequest.local?.cert_voip = viewModel.voipInfo.value?.data
    }
}

/** Reads this section from the HGU at ip with its password and model. */
internal suspend fun PythonRemoteSource.voipInfoFetchCoroutine(ip: String, password: String, model: String): Resource<GetInfoVoipResponseModel> =
    runTask(app.remote.VoipInfoFetch(this, ip, password, model, null))

/** The fetch as a block that the screen's Java launches in the view model's scope. */
class VoipCertFetch(viewModel: CertificationViewModel, completion: Continuation<*>?) : CertStep({ voipCertFetch(viewModel) })
