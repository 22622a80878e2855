package app.certification

import app.remote.IptvCertificationTask
import kotlinx.coroutines.Dispatchers
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse
import kotlinx.coroutines.withContext
import app.remote.PythonRemoteSource
import app.resource.Resource
import kotlin.coroutines.Continuation

suspend fun CertificationViewModel.fetchIptvCertification(
    viewModel: CertificationViewModel
) {
    val result = withContext(Dispatchers.IO) {
        IptvCertificationTask(
            viewModel.repository,
            viewModel.sessionStore.keyCloakToken?.accessToken,
            viewModel.sessionStore.orderByUser?.productTree
        )
    }

    // The whole result is passed on, whatever its status.
    viewModel.errorLiveData.setValue(result)
    // A null payload clears cert_iptv; a payload of another type throws.
    viewModel.certificationRequest.local.cert_iptv = result.data

}

/** Certifies the IPTV service through the HGU's Python module. */
internal suspend fun IptvCertificationTask(repository: PythonRemoteSource, ip: String?, password: String?): Resource<CertRemoteResponse> =
    runTask(app.remote.IptvCertificationTask(repository, ip, password, null))

/** The IPTV certification as a block that the screen's Java launches in the view model's scope. */
class CertIptvCoroutine(viewModel: CertificationViewModel, completion: Continuation<*>?) : CertStep({ viewModel.fetchIptvCertification(viewModel) })
