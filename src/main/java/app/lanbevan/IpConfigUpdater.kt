/*
 * Sends the entered IP fields as key–value changes for the access designator taken from the GERAL
 * specification in ServiceState. On success it schedules a reload of the user's order in progress
 * three minutes later and keeps the progress message up. On failure the error goes to
 * groupsLiveData and the progress message is cleared. IpConfigUpdater runs updateIpConfig as a
 * suspend lambda.
 */
package app.lanbevan

import app.order.ServiceState2 as ServiceState
import android.os.Handler
import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.data.entity.request.SoldeDexRequestConfig
import br.com.fenvedor.magictool.data.entity.request.KeyValuesModel
import br.com.fenvedor.magictool.data.entity.request.ServiceConfigModel
import app.resource.ResultStatus
import kotlinx.coroutines.launch

internal suspend fun updateIpConfig(
    vm: LanbevanDetailViewModel,
    newIpV4Lan: String?,
    newIpV6Lan: String?,
    newIpV4Wan: String?,
    newIpV6Wan: String?,
    newIpLoopback: String?,
) {
    vm.messageLiveData.setValue("Atualizando dados")
    // Without a GERAL specification or its designator, the request still goes out with an empty
    // designator.
    val designador_ACESSO = ServiceState.findSpecification("GERAL")?.DESIGNADOR_ACESSO ?: ""

    val serviceParams = ServiceConfigModel(
        designador_ACESSO,
        "LanbevanRecursos.MN06",
        "INTERNET",
        null,
        "serviceOrderItem_ID1"
    )

    val body = arrayListOf<KeyValuesModel>()

    // Null and empty fields are skipped, so only values the user filled in are sent; if all five
    // are empty the body is an empty list.
    if ((newIpV4Lan ?: "").isNotEmpty()) body.add(KeyValuesModel(null, null, "IPV4 LAN", newIpV4Lan))
    if ((newIpV6Lan ?: "").isNotEmpty()) body.add(KeyValuesModel(null, null, "IPV6 LAN", newIpV6Lan))
    if ((newIpV4Wan ?: "").isNotEmpty()) body.add(KeyValuesModel(null, null, "IPV4 WAN", newIpV4Wan))
    if ((newIpV6Wan ?: "").isNotEmpty()) body.add(KeyValuesModel(null, null, "IPV6 WAN", newIpV6Wan))
    if ((newIpLoopback ?: "").isNotEmpty()) body.add(KeyValuesModel(null, null, "IP LOOPBACK", newIpLoopback))

    val data = SoldeDexRequestConfig(serviceParams, body)

    val resource = vm.repository.checkInternetIp(data)

    if (resource.status == ResultStatus.SUCCESS) {
        // The delay is 1000 * 60 * 3 = 180000 ms. A Handler built with no arguments posts to the
        // looper of the thread that creates it. loadOrderInProgress then replaces the "Atualizando
        // dados" message.
        Handler().postDelayed(Runnable {
            vm.viewModelScope.launch {
                loadOrderInProgress(vm)
            }
        }, (1000 * 60 * 3).toLong())
        return
    } else {
        vm.groupsLiveData.setValue(resource.message ?: "Error inesperado")
        vm.messageLiveData.setValue(null)
    }
}

/** The coroutine the IP edit screen launches: [updateIpConfig] in the view model's scope. */
class IpConfigUpdater(
    private val vm: LanbevanDetailViewModel,
    private val newIpV4Lan: String?,
    private val newIpV6Lan: String?,
    private val newIpV4Wan: String?,
    private val newIpV6Wan: String?,
    private val newIpLoopback: String?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        updateIpConfig(vm, newIpV4Lan, newIpV6Lan, newIpV4Wan, newIpV6Wan, newIpLoopback)
}
