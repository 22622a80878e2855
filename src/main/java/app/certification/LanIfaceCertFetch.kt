package app.certification

import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.PythonRemoteSource
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.GetInfoIfaceLanResponseModel
import kotlin.coroutines.Continuation

/**
 * Busca informações da interface LAN para certificação.
 */
internal suspend fun lanIfaceCertFetch(viewModel: CertificationViewModel) {
    // Observers see loading at once, before the step and result data are read.
    viewModel.ifaceLanInfo.value = AppConfig.loading()

    // The IP and model come from the step data, while the password comes from the result data.
    val steps = viewModel.stepsLiveData.value?.data
    val ipHGU = steps?.ipAddress
    val resultHGU = viewModel.resultLiveData.value?.data
    val senhaHGU = resultHGU?.pwdHgu
    val modelHgu = steps?.model

    if (ipHGU != null && senhaHGU != null && modelHgu != null) {
        viewModel.ifaceLanInfo.value = withContext(Dispatchers.IO) {
            viewModel.repository.getInfoIfaceLanCoroutine(ipHGU, senhaHGU, modelHgu)
        }
        viewModel.certificationRequest.local?.cert_lan_iface = viewModel.ifaceLanInfo.value?.data
    }
}

/** Reads this section from the HGU at ip with its password and model. */
internal suspend fun PythonRemoteSource.getInfoIfaceLanCoroutine(ip: String, password: String, model: String): Resource<GetInfoIfaceLanResponseModel> =
    runTask(app.remote.GetInfoIfaceLanRequest(this, ip, password, model, null))

/** The fetch as a block that the screen's Java launches in the view model's scope. */
class LanIfaceCertFetch(viewModel: CertificationViewModel, completion: Continuation<*>?) : CertStep({ lanIfaceCertFetch(viewModel) })
