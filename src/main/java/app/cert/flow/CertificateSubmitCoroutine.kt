/*
 * Builds one certification step request from the user, device and router data, sends it on the
 * repository's dispatcher and folds the answer back into the view model. The tracking type decides
 * three things: where the identifier comes from, which system name is sent, and which extra field
 * carries the designator. After the call, the flow is marked finished on any failure or on a
 * pending verdict. The first process id is kept in the title, the result is published, and the
 * next step is triggered. StepRunJob holds the same arguments and only forwards them to this
 * function.
 */
package app.cert.flow

import app.designator.AppSession
import app.lp.RouterSession
import app.remote.B2bCertRemoteCall
import app.resource.ResultStatus
import validation.ValidationStatus
import br.com.fenvedor.magictool.data.entity.request.CertRemoteRequest
import br.com.fenvedor.magictool.data.entity.request.Extra
import br.com.fenvedor.magictool.data.entity.request.Order
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.B2bCertRemoteResponse
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import br.com.fenvedor.magictool.data.entity.response.UserInfoModel
import br.com.fenvedor.magictool.data.model.DeviceDataModel
import kotlinx.coroutines.withContext

suspend fun certificateSubmitCoroutine(
    userInfo: UserInfoModel?,
    viewModel: CertStepViewModel,
    deviceData: DeviceDataModel?,
    evbeTor: EvbeTorDataModel?,
    requestCode: Int?
) {
    val designList = userInfo?.username
    // For VIVO2 the identifier is the app session's designador. Any other type reads idVantive
    // from the router session's evbeTor, not from the evbeTor argument used further down.
    val identification = when (viewModel.trackingType) {
        TrackingType.VIVO2 -> AppSession.instance.designador
        else -> RouterSession.evbeTor?.idVantive
    }
    val tipoAcesso = viewModel.getAccessType()
    val tipoServico = viewModel.resolveServiceType()
    // City and state each take the first entry of their attribute list. They fall back to "SP"
    // when the user, the attributes or the list is null, or when the list is empty.
    val city = userInfo?.attributes?.cidade?.firstOrNull() ?: "SP"
    val state = userInfo?.attributes?.uf?.firstOrNull() ?: "SP"
    val latitude = viewModel.location?.latitude
    val longitude = viewModel.location?.longitude
    val systemName = when (viewModel.trackingType) {
        TrackingType.VIVO2 -> "magic"
        else -> "star"
    }
    // Order is built positionally, so every null must stay in its slot. Moving an argument would
    // shift the city, state, types, identifier and coordinates into the wrong fields.
    val order = Order(
        designList,
        null,
        null,
        city,
        state,
        systemName,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        tipoAcesso,
        tipoServico,
        identification,
        latitude,
        longitude
    )
    // swt splits the device name. true puts it in iptv, false puts it in ngn, and a null device or
    // a null swt leaves both null.
    val iptv = if (deviceData?.swt == true) deviceData.name else null
    val ngn = if (deviceData?.swt == false) deviceData.name else null
    val dataList = deviceData?.data
    // Exactly one of assetIdVantive and hostedOnSoft is filled. Other types get idVantive from the
    // evbeTor argument, and VIVO2 gets the session designador.
    val assetIdVantive = if (viewModel.trackingType != TrackingType.VIVO2) {
        evbeTor?.idVantive
    } else null
    val hostedOnSoft =
        if (viewModel.trackingType == TrackingType.VIVO2) AppSession.instance.designador else null
    val extra = Extra(dataList, assetIdVantive, iptv, ngn, hostedOnSoft)
    val request = CertRemoteRequest(order, null, extra)
    val result = withContext(viewModel.repository.dispatcher) {
        // The template turns a null requestCode into the key "null".
        val keyRequest = "$requestCode"
        app.remote.B2bCertRemoteCall(viewModel.repository, keyRequest, viewModel.title, request).call()
    }
    val status = result.status
    val modelResponse = result.data
    when (status) {
        ResultStatus.SUCCESS -> {
            val response = modelResponse
            // On success, only a PENDING verdict ends the flow. Any other verdict leaves finished
            // as it was.
            if (response?.data?.status == ValidationStatus.PENDING) {
                viewModel.finished = true
            }
        }

        else -> {
            viewModel.finished = true
        }
    }
    // The first response supplies the process id used by the following calls.
    if (viewModel.title.isEmpty()) {
        val response = modelResponse
        // A missing process_id stores an empty string, so the next step's response is read for it
        // again.
        viewModel.title = response?.data?.process_id ?: ""
    }
    viewModel.resultLive.value = result
    // The index moves on only after the result was published, and before advanceStep runs.
    ++viewModel.stepIndex
    viewModel.advanceStep()
}

/** The coroutine that sends one certification step. */
class StepRunJob(
    private val userInfo: UserInfoModel?,
    private val viewModel: CertStepViewModel,
    private val deviceData: DeviceDataModel?,
    private val evbeTor: EvbeTorDataModel?,
    private val requestCode: Int?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        certificateSubmitCoroutine(userInfo, viewModel, deviceData, evbeTor, requestCode)
}
