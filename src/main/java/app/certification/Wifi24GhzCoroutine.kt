package app.certification

import app.remote.Get24GhzInfoCoroutine
import app.resource.Resource
import kotlinx.coroutines.Dispatchers
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfo24GhzResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.withContext
import app.remote.PythonRemoteSource
import kotlin.coroutines.Continuation

suspend fun CertificationViewModel.fetch24GhzInfo(
    viewModel: CertificationViewModel
) {
    viewModel.wifi24GhzInfo.setValue(Resource.loading())
    // The IP and model come from stepsLiveData's data and the password from resultLiveData. A
    // value of another type throws ClassCastException.
    val hguApiModel = viewModel.stepsLiveData.getValue()?.data
    val hguIp = hguApiModel?.ipAddress

    val auth = viewModel.resultLiveData.getValue()?.data
    val password = auth?.pwdHgu

    val step = viewModel.stepsLiveData.getValue()?.data
    val hguModel = step?.model

    // If any of the three is null, no request is made and nothing follows the loading value.
    if (hguIp != null && password != null && hguModel != null) {
        val coroutineParams =
            withContext(Dispatchers.IO) {
                Get24GhzInfoCoroutine(
                    viewModel.repository,
                    hguIp,
                    password,
                    hguModel
                )
            }

        viewModel.wifi24GhzInfo.setValue(coroutineParams)
        // cert_wifi_2G is read back from wifi24GhzInfo after coroutineParams is set on it.
        viewModel.certificationRequest.local.cert_wifi_2G =
            viewModel.wifi24GhzInfo.getValue()?.data
    }

}

/** Reads this band from the HGU at ip with its password and model. */
internal suspend fun Get24GhzInfoCoroutine(repository: PythonRemoteSource, ip: String, password: String, model: String): Resource<GetInfo24GhzResponseModel> =
    runTask(app.remote.Get24GhzInfoCoroutine(repository, ip, password, model, null))

/** The fetch as a block that the screen's Java launches in the view model's scope. */
class Wifi24GhzCoroutine(viewModel: CertificationViewModel, completion: Continuation<*>?) : CertStep({ viewModel.fetch24GhzInfo(viewModel) })
