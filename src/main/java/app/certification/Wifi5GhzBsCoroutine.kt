/*
 * Reads the HGU's 5 GHz BS info and stores it for the certification request. fetch5GhzBsInfo first
 * marks wifi5GhzBsInfo as loading. It then takes the IP and model from stepsLiveData's data and
 * the password from resultLiveData. The read runs on Dispatchers.IO through
 * Get5GhzBsInfoCoroutine, which hands the call to runTask, and Wifi5GhzBsCoroutine wraps the fetch
 * as a CertStep block.
 */
package app.certification

import app.remote.Get5GhzBsInfoCoroutine
import app.resource.Resource
import kotlinx.coroutines.Dispatchers
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfo5GhzBSResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.withContext
import app.remote.PythonRemoteSource
import kotlin.coroutines.Continuation

suspend fun CertificationViewModel.fetch5GhzBsInfo(
    viewModel: CertificationViewModel
) {
    viewModel.wifi5GhzBsInfo.setValue(Resource.loading())

    val hguApiModel = viewModel.stepsLiveData.getValue()?.data

    val hguIp = hguApiModel?.ipAddress

    val auth = viewModel.resultLiveData.getValue()?.data
    val password = auth?.pwdHgu

    val hgu = viewModel.stepsLiveData.getValue()?.data

    val model5ghz = hgu?.model

    // If the IP, password or model is null, no call is made and wifi5GhzBsInfo keeps its loading
    // state.
    if (hguIp != null && password != null && model5ghz != null) {
        val coroutineParams =
            withContext(Dispatchers.IO) {
                Get5GhzBsInfoCoroutine(
                    viewModel.repository,
                    hguIp,
                    password,
                    model5ghz
                )
            }

        viewModel.wifi5GhzBsInfo.setValue(coroutineParams)

        // The value is read back from wifi5GhzBsInfo, so whatever data the Resource carries,
        // possibly null, replaces cert_wifi_5G_BS.
        viewModel.certificationRequest.local?.cert_wifi_5G_BS =
            viewModel.wifi5GhzBsInfo.getValue()?.data

    }
}

/** Reads this band from the HGU at ip with its password and model. */
internal suspend fun Get5GhzBsInfoCoroutine(repository: PythonRemoteSource, ip: String, password: String, model: String): Resource<GetInfo5GhzBSResponseModel> =
    runTask(app.remote.Get5GhzBsInfoCoroutine(repository, ip, password, model, null))

/** The fetch as a block that the screen's Java launches in the view model's scope. */
class Wifi5GhzBsCoroutine(viewModel: CertificationViewModel, completion: Continuation<*>?) : CertStep({ viewModel.fetch5GhzBsInfo(viewModel) })
