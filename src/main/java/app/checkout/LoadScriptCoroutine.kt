/*
 * Fetches the terminal script for the configured router and passes it with a display label to
 * onResult, or reports a failure. It first derives a device type and a network owner from session
 * and service state, then runs FetchTerminalScriptsAction on the repository dispatcher. On failure
 * it runs runAsyncTask with FAILED status before posting a Portuguese error to errorLiveData.
 */
package app.checkout

import app.auth.AppConfig
import app.lp.RouterSession
import app.order.ServiceState2
import app.remote.FetchTerminalScriptsAction
import app.resource.ResultStatus
import app.python.PythonCalls as StringUtils
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.TerminalScriptsModel
import kotlinx.coroutines.withContext
import app.checkout.UnitLambda as LocationClient
import app.checkout.TrackingRequestAction as AvailableResourceCoroutine

internal suspend fun RouterViewModel.loadScriptCoroutine(
    onResult: (TerminalScriptsModel, String) -> Unit
) {
    val serviceName = this@loadScriptCoroutine.serviceType
    // Only an explicit false for swtEnabled selects "erb_router"; null falls through. HPSD gives
    // "upgrade" only for an upgrade order without a temporary designator, otherwise
    // "fenix-expect".
    val deviceType = when {
        RouterSession.swtEnabled == false -> "erb_router"
        this@loadScriptCoroutine.trackingType == TrackingType.HPSD -> if (ServiceState2.isUpgradeOrder() && !ServiceState2.hasTmpDesignator()) "upgrade" else "fenix-expect"
        else -> "legado-expect"
    }

    // An ERB access type in the GERAL specification forces "VIVO1" whatever the tracking type.
    // Otherwise VIVO2 maps to itself, and other types use the facility's network owner, defaulting
    // to "VIVO1".
    val netOwner = if (ServiceState2.findSpecification("GERAL")?.TIPO_ACESSO == "ERB") {
        "VIVO1"
    } else {
        when (this@loadScriptCoroutine.trackingType) {
            TrackingType.VIVO2 -> "VIVO2"
            else -> ServiceState2.facilities?.place?.network_owner ?: "VIVO1"
        }
    }
    val result = withContext(
        this@loadScriptCoroutine.repository.dispatcher,
        FetchTerminalScriptsAction(
            this@loadScriptCoroutine.repository,
            // In SWT mode the SWT model is preferred, falling back to the regular model
            if (this@loadScriptCoroutine.swtMode) (RouterSession.routerConfig?.swtModel ?: RouterSession.routerConfig?.model) else RouterSession.routerConfig?.model,
            serviceName,
            deviceType,
            netOwner, null, null
        )
    )
    if (result.status == ResultStatus.SUCCESS && result.data != null) {
        val model = result.data as TerminalScriptsModel
        // The label's first line is e.g. "svc - VIVO1" and its second the device type, passed to
        // StringUtils.concat with "-V" and the script version.
        val deviceMessage = StringUtils.concat(
            StringBuilder().append(serviceName).append(" - ").append(netOwner).append("\n").append(deviceType),
            "-V",
            model.version
        )
        onResult(model, deviceMessage)
    } else {
        // The FAILED status is recorded before the message is posted.
        this@loadScriptCoroutine.runAsyncTask(
            Status.FAILED, null,
            LocationClient.INSTANCE, AvailableResourceCoroutine.INSTANCE
        )
        // The text always names routerConfig.model, even in SWT mode where swtModel may have been
        // used for the lookup, and names ERB as the type in SWT mode.
        val message =
            "Script do ${RouterSession.routerConfig?.model} - ${if (this@loadScriptCoroutine.swtMode) AppConfig.ERB else this@loadScriptCoroutine.routerType} não encontrado.\n Entre em contato com a central"
        this@loadScriptCoroutine.errorLiveData.setValue(message)
    }
}
