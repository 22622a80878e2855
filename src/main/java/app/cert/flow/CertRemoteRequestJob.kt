/*
 * Builds a PRE_CHECK_IP certification request, sends it, and moves the step flow forward. Order
 * carries the user, the location, the access type and the designator. Extra carries the device
 * logs, the model or vendor name and either a Vantive id or a designator. The call runs on the
 * repository's dispatcher. Afterwards the function keeps the returned process id if the view model
 * has none yet, increments stepIndex and calls sendCurrentStep, so the next step is always
 * dispatched after this request. SendCurrentStepTask holds these arguments so the function can run
 * as a coroutine lambda.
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
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import br.com.fenvedor.magictool.data.entity.response.UserInfoModel
import br.com.fenvedor.magictool.data.model.DeviceDataModel

import kotlinx.coroutines.withContext

internal suspend fun certRemoteRequestJob(
    model: UserInfoModel?,
    viewModel: CertStepsViewModel,
    deviceDataModel: DeviceDataModel?,
    deviceData: EvbeTorDataModel?,
    orderId: Int?,
) {
    // Order
    val idSap = model?.username
    // For VIVO2 the designator comes from the app session; otherwise it is the router session's
    // evbeTor idVantive, which is null when no evbeTor is stored.
    val xaAccessDesignator = when (viewModel.trackingType) {
        TrackingType.VIVO2 -> AppSession.instance.designador
        else -> {
            val evbeTor = RouterSession.evbeTor
            evbeTor?.idVantive
        }
    }
    val xaAccessType = CertStepsViewModel.resolveAccessType(viewModel)
    // Only the first city and uf entries are used; a null or empty list falls back to "SP".
    val city = model?.attributes?.cidade?.firstOrNull() ?: "SP"
    val uf = model?.attributes?.uf?.firstOrNull() ?: "SP"
    val latitude = viewModel.location?.latitude
    val longitude = viewModel.location?.longitude
    val flowType = "PRE_CHECK_IP"
    val product = when (viewModel.trackingType) {
        TrackingType.VIVO2 -> "magic"
        else -> "star"
    }
    // The arguments are positional, so their order must follow Order's constructor parameters
    // exactly.
    val order = Order(
        idSap,
        null,
        null,
        city,
        uf,
        product,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        xaAccessType,
        flowType,
        xaAccessDesignator,
        latitude,
        longitude
    )

    // Extra
    val vendorStar = if (deviceDataModel?.swt == true) deviceDataModel.name else null
    // With the line above, the device name goes to model when swt is true and to vendor when it is
    // false; a null device or null swt leaves both null.
    val vendorStarRemote = if (deviceDataModel?.swt == false) deviceDataModel.name else null
    val certStarRouter = deviceDataModel?.data
    // The tracking type picks which id is sent: VIVO2 sends designador and no id_vantive, and
    // every other type sends id_vantive (or null without deviceData) and no designador.
    val projetoVivo = if (viewModel.trackingType == TrackingType.VIVO2 || deviceData == null) null else deviceData.idVantive
    val idSapStar = if (viewModel.trackingType == TrackingType.VIVO2) AppSession.instance.designador else null
    val extra = Extra(
        logs = certStarRouter,
        id_vantive = projetoVivo,
        model = vendorStar,
        vendor = vendorStarRemote,
        designador = idSapStar,
    )

    // RequestModel
    val orderIdString = orderId.toString()
    // This is empty on the first request, and the process id from the response fills it below.
    val xAPId = viewModel.processId
    val cmd = CertRemoteRequest(
        ordem = order,
        hgu = null,
        extra = extra,
    )
    val requestModel = B2bCertRemoteCall(viewModel.repository, orderIdString, xAPId, cmd)
    // Only the call itself runs on the repository dispatcher; the view model writes after it
    // happen back on the caller's context.
    val resource = withContext(viewModel.repository.dispatcher) { requestModel.call() }

    val resourceStatus = resource.status
    val data = resource.data
    if (resourceStatus == ResultStatus.SUCCESS && data?.data?.status == ValidationStatus.PENDING) {
    }

    // xAPId
    if (viewModel.processId.isEmpty()) {
        // Only the first response sets processId, and later steps reuse it; if the response has no
        // process_id, it stays empty.
        viewModel.processId = data?.data?.process_id.orEmpty()
    }

    // The step advances whatever the call's status, and sendCurrentStep then handles the step at
    // the new index.
    viewModel.stepIndex++
    viewModel.sendCurrentStep()
}

/** The coroutine that sends the current PRE_CHECK_IP step. */
class SendCurrentStepTask(
    private val model: UserInfoModel?,
    private val viewModel: CertStepsViewModel,
    private val deviceDataModel: DeviceDataModel?,
    private val deviceData: EvbeTorDataModel?,
    private val orderId: Int?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; invoke only forwards the stored arguments.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        certRemoteRequestJob(model, viewModel, deviceDataModel, deviceData, orderId)
}
