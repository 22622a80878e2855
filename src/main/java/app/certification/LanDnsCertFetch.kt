package app.certification

import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.PythonRemoteSource
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.GetInfoDNSLanResponseModel
import kotlin.coroutines.Continuation

/**
 * Busca informações do serviço DNS da rede LAN para certificação.
 */
internal suspend fun lanDnsCertFetch(viewModel: CertificationViewModel) {
    // Set before the null checks, so it stays loading if any required value is missing.
    viewModel.dnsLanInfo.value = AppConfig.loading()

    val steps = viewModel.stepsLiveData.value?.data
    val ipHGU = steps?.ipAddress
    val resultHGU = viewModel.resultLiveData.value?.data
    val senhaHGU = resultHGU?.pwdHgu
    val modelHgu = steps?.model

    if (ipHGU != null && senhaHGU != null && modelHgu != null) {
        // The network call runs on IO; the result is assigned back on the caller's dispatcher.
        viewModel.dnsLanInfo.value = withContext(Dispatchers.IO) {
            viewModel.repository.getDnsLanInfoCoroutine(ipHGU, senhaHGU, modelHgu)
        }
        viewModel.certificationRequest.local?.cert_lan_dns = viewModel.dnsLanInfo.value?.data
    }
}

/** Reads this section from the HGU at ip with its password and model. */
internal suspend fun PythonRemoteSource.getDnsLanInfoCoroutine(ip: String, password: String, model: String): Resource<GetInfoDNSLanResponseModel> =
    runTask(app.remote.GetDnsLanInfoCoroutine(this, ip, password, model, null))

/** The fetch as a block that the screen's Java launches in the view model's scope. */
class LanDnsCertFetch(viewModel: CertificationViewModel, completion: Continuation<*>?) : CertStep({ lanDnsCertFetch(viewModel) })
