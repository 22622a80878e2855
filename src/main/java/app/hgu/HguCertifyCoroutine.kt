package app.hgu

import app.certification.getInfoDnsCoroutine
import app.certification.getInfoGponCoroutine
import app.certification.getInfoIfaceLanCoroutine
import app.certification.getInfoIfaceWanCoroutine
import app.lp.RouterSession
import app.order.ServiceState2
import app.remote.AcsActivationRequest
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResult
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Certifies the configured HGU and reports one CERTIFICATION task result: ACS activation, WAN and
 * LAN interfaces, DNS and GPON, read with the access of ServiceState2.ipConfig and the model the
 * HGU sign-in read. The second argument is the flag the launch sites pass (false); nothing reads it.
 */
class HguCertifyCoroutine(
    private val repository: OrderViewModel,
    flag: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    private val results = arrayListOf<OrderDetailResultsItem>()

    /**
     * Checks run in a fixed order and a failed one never stops the later ones; any failure marks
     * the whole task FAILED.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val ip = ServiceState2.ipConfig?.ip ?: ""
        val pwd = ServiceState2.ipConfig?.pwd ?: ""
        val model = RouterSession.hguConfig?.model ?: ""
        val api = repository.orderApi
        var passed = check("ACS") { coroutineScope(AcsActivationRequest(api, ip, pwd)).let { it to (it.data?.idStatusResult == 1) } }
        passed = check("Interface WAN") { api.getInfoIfaceWanCoroutine(ip, pwd, model).let { it to (it.data?.isOk() == true) } } && passed
        passed = check("Interface LAN") { api.getInfoIfaceLanCoroutine(ip, pwd, model).let { it to (it.data?.isOk() == true) } } && passed
        passed = check("DNS") { api.getInfoDnsCoroutine(ip, pwd, model).let { it to (it.data?.isOk() == true) } } && passed
        passed = check("GPON") { api.getInfoGponCoroutine(ip, pwd, model).let { it to (it.data?.isOk() == true) } } && passed

        repository.runTask(
            if (passed) Status.COMPLETED else Status.FAILED,
            TaskResultModel(
                idVantive = repository.vantiveId,
                idStatusResult = if (passed) 1 else 2,
                messageResult = if (passed) "Certificação finalizada com sucesso." else "Error ao certificar hgu",
                productType = repository.productType,
                results = results
            ),
            TaskType.CERTIFICATION,
            UnitAction.FIRST,
            RequestParamsAction.FIRST
        )
        // Posted after runTask, as the provisioning does: true tells the screen the certification failed.
        repository.taskData.setValue(!passed)
    }

    /** One check: its step row, its log line, then its result in that row; gives whether it passed. */
    private suspend fun check(name: String, call: suspend () -> Pair<Resource<*>, Boolean>): Boolean {
        repository.errorData.setValue("Certificando $name")
        val (result, ok) = withContext(Dispatchers.IO) { call() }
        repository.loadingData.setValue(
            "Certificando $name: " + if (result.data != null) Gson().toJson(result.data) else "Nenhuma resposta do python"
        )
        val passed = result.status == ResultStatus.SUCCESS && ok
        val item = OrderDetailResultsItem(name, if (passed) "$name certificado" else "Erro ao certificar $name", if (passed) 1 else 2)
        results.add(item)
        repository.productData.setValue(OrderDetailResult(results = listOf(item)))
        return passed
    }
}
