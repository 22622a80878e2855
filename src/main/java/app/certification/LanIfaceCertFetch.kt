package app.certification

import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Busca informações da interface LAN para certificação.
 */
internal suspend fun lanIfaceCertFetch(viewModel: CertificationViewModel) {
    // Observers see loading at once, before the step and result data are read.
    viewModel.ifaceLanInfo.value = AppConfig.loading()

    // The IP and model come from the step data, while the password comes from the result data.
    val steps = viewModel.stepsLiveData.value?.data as GetInfoHGUResponseModel?
    val ipHGU = steps?.ipAddress
    val resultHGU = viewModel.resultLiveData.value?.data as GetInfoHGURequestModel?
    val senhaHGU = resultHGU?.pwdHgu
    val modelHgu = steps?.model

    if (ipHGU != null && senhaHGU != null && modelHgu != null) {
        viewModel.ifaceLanInfo.value = withContext(Dispatchers.IO) {
            viewModel.repository.getInfoIfaceLanCoroutine(ipHGU, senhaHGU, modelHgu)
        }
        viewModel.certificationRequest.local?.cert_lan_iface = viewModel.ifaceLanInfo.value?.data
    }
}
