package app.certification

import app.remote.IptvCertificationTask
import kotlinx.coroutines.Dispatchers as i0_2
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse
import kotlinx.coroutines.withContext

suspend fun CertificationViewModel.fetchIptvCertification(
    viewModel: CertificationViewModel
) {
    val result = withContext(i0_2.b) {
        IptvCertificationTask(
            viewModel.repository,
            viewModel.sessionStore.keyCloakToken?.accessToken,
            viewModel.sessionStore.orderByUser?.productTree
        )
    }

    // The whole result is passed on, whatever its status.
    viewModel.errorLiveData.setValue(result)
    // A null payload clears cert_iptv; a payload of another type throws.
    viewModel.certificationRequest.local.cert_iptv = result.data as CertRemoteResponse?

}
