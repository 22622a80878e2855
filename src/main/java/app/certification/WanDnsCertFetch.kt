package app.certification

import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.PythonRemoteSource
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.GetInfoDNSWanResponseModel
import kotlin.coroutines.Continuation

/**
 * Busca informações do serviço DNS da rede WAN para certificação.
 */
internal suspend fun wanDnsCertFetch(viewModel: CertificationViewModel) {
    viewModel.dnsWanInfo.value = AppConfig.loading()

    // Null data passes through, but data of any other type throws
    // ClassCastException.
    val steps = viewModel.stepsLiveData.value?.data
    val ipHGU = steps?.ipAddress
    val resultHGU = viewModel.resultLiveData.value?.data
    val senhaHGU = resultHGU?.pwdHgu
    val modelHgu = steps?.model

    if (ipHGU != null && senhaHGU != null && modelHgu != null) {
        viewModel.dnsWanInfo.value = withContext(Dispatchers.IO) {
            viewModel.repository.getInfoDnsCoroutine(ipHGU, senhaHGU, modelHgu)
        }
        // Stores whatever data the result holds, possibly null; nothing is stored when local is
        // null.
        viewModel.certificationRequest.local?.cert_wan_dns = viewModel.dnsWanInfo.value?.data
    }
}

/** Reads this section from the HGU at ip with its password and model. */
internal suspend fun PythonRemoteSource.getInfoDnsCoroutine(ip: String, password: String, model: String): Resource<GetInfoDNSWanResponseModel> =
    runTask(app.remote.GetInfoDnsRequest(this, ip, password, model, null))

/** The fetch as a block that the screen's Java launches in the view model's scope. */
class WanDnsCertFetch(viewModel: CertificationViewModel, completion: Continuation<*>?) : CertStep({ wanDnsCertFetch(viewModel) })
