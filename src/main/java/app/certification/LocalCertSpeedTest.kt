package app.certification

import app.remote.SpeedTestFetch
import app.vivo2.state.AppConfig
import kotlinx.coroutines.Dispatchers as i0_2
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.withContext

class LocalCertSpeedTest(private val viewModel: CertificationViewModel) {

    suspend fun run() {
        viewModel.speedTestInfo.setValue(AppConfig.loading())
        // A payload of another type casts to null, and so does a missing one; either way the speed
        // test is skipped.
        val responses = viewModel.stepsLiveData.getValue()?.data as? GetInfoHGUResponseModel
        val ip = responses?.ipAddress
        val pwd = (viewModel.resultLiveData.getValue()?.data as? GetInfoHGURequestModel)?.pwdHgu
        val model = responses?.model
        // With any of IP, password or model missing, the loading state set above stays in place
        // and autoFetch is left unchanged.
        if (ip != null && pwd != null && model != null) {
            val result = withContext(i0_2.b) {
                SpeedTestFetch(viewModel.repository, ip, pwd, model).run()
            }
            viewModel.speedTestInfo.setValue(result)
            viewModel.certificationRequest.local?.cert_speedTest = viewModel.speedTestInfo.getValue()?.data
            viewModel.autoFetch = true
        }
    }
}
