package app.certification

import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.PythonRemoteSource
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.GetInfoIfaceWanResponseModel
import kotlin.coroutines.Continuation

/**
 * Busca informações da interface WAN para certificação.
 */
internal suspend fun wanIfaceCertFetch(viewModel: CertificationViewModel) {
    viewModel.ifaceWanInfo.value = AppConfig.loading()

    // Throws if the step data holds something other than GetInfoHGUResponseModel; null data gives
    // null fields.
    val steps = viewModel.stepsLiveData.value?.data
    val ipHGU = steps?.ipAddress
    val resultHGU = viewModel.resultLiveData.value?.data
    val senhaHGU = resultHGU?.pwdHgu
    val modelHgu = steps?.model

    if (ipHGU != null && senhaHGU != null && modelHgu != null) {
        // withContext suspends until the repository returns, so the write below sees this result.
        viewModel.ifaceWanInfo.value = withContext(Dispatchers.IO) {
            viewModel.repository.getInfoIfaceWanCoroutine(ipHGU, senhaHGU, modelHgu)
        }
        viewModel.certificationRequest.local?.cert_wan_iface = viewModel.ifaceWanInfo.value?.data
    }
}

/** Reads this section from the HGU at ip with its password and model. */
internal suspend fun PythonRemoteSource.getInfoIfaceWanCoroutine(ip: String, password: String, model: String): Resource<GetInfoIfaceWanResponseModel> =
    runTask(app.remote.GetInfoIfaceWanRequest(this, ip, password, model, null))

/** The fetch as a block that the screen's Java launches in the view model's scope. */
class WanIfaceCertFetch(viewModel: CertificationViewModel, completion: Continuation<*>?) : CertStep({ wanIfaceCertFetch(viewModel) })
