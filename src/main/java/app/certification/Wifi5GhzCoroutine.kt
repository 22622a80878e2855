package app.certification

import app.remote.Get5GhzInfoCoroutine
import app.resource.Resource
import kotlinx.coroutines.Dispatchers
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfo5GhzResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.withContext
import app.remote.PythonRemoteSource

suspend fun CertificationViewModel.fetch5GhzInfo(
    viewModel: CertificationViewModel
) {
    viewModel.wifi5GhzInfo.setValue(Resource.loading())

    // The IP and model come from stepsLiveData's data and the password from resultLiveData. A
    // value of another type throws ClassCastException.
    val hguApiModel = viewModel.stepsLiveData.getValue()?.data

    val hguIp = hguApiModel?.ipAddress

    val auth = viewModel.resultLiveData.getValue()?.data
    val password = auth?.pwdHgu

    val step = viewModel.stepsLiveData.getValue()?.data
    val hguModel = step?.model

    // If any of the three is null, no request is made and nothing follows the loading value.
    if (
        hguIp != null && password != null && hguModel != null
    ) {

        val coroutineParams = withContext(Dispatchers.IO) {
            Get5GhzInfoCoroutine(
                viewModel.repository,
                hguIp,
                password,
                hguModel
            )
        }

        viewModel.wifi5GhzInfo.setValue(coroutineParams)
        // cert_wifi_5G is read back from wifi5GhzInfo after coroutineParams is set on it.
        viewModel.certificationRequest.local.cert_wifi_5G =
            viewModel.wifi5GhzInfo.getValue()?.data

    }

}

/** Reads this band from the HGU at ip with its password and model. */
internal suspend fun Get5GhzInfoCoroutine(repository: PythonRemoteSource, ip: String, password: String, model: String): Resource<GetInfo5GhzResponseModel> =
    runTask(app.remote.Get5GhzInfoCoroutine(repository, ip, password, model, null))
