/*
 * Runs the pre-router provisioning of the HGU as a fixed sequence of remote configuration steps:
 * SLID, then WAN, then SNMP, then ICMP. Every step reads its inputs from the shared
 * ServiceState2.ipConfig. Each step announces itself through errorData, runs on Dispatchers.IO,
 * reports the raw response as JSON through loadingData, and publishes either the response or a
 * synthetic error result through productData. A failure in one step does not stop the later ones.
 * At the end, a single PRE_ROUTER task report is sent through runTask, and the overall failure
 * flag is published through statusData.
 */
package app.hgu

import app.order.ServiceState2
import app.remote.ConfigIcmpRequest
import app.remote.SlidConfigFetch
import app.remote.SnmpConfigFetch
import app.remote.WanConfigFetch
import app.resource.ResultStatus
import kotlinx.coroutines.Dispatchers
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResult
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem
import com.google.gson.Gson
import kotlinx.coroutines.withContext

class ProvisioningTaskRunner(private val repository: OrderViewModel) {
    suspend fun run() {
        // Once set, this flag stays true; any single failed step marks the whole run as failed.
        var hasError = false
        // Picks the first queued tracking request that contains a PRE_ROUTER task. Requests whose
        // tasks list is null never match.
        var trackingTask = ServiceState2.trackingRequests.firstOrNull { order ->
            order.tasks?.any {
                it.taskType == TaskType.PRE_ROUTER.value
            } == true
        }
        // Removes the matched request from the shared trackingRequests list, so a later lookup
        // does not find it again.
        trackingTask?.let {
            ServiceState2.trackingRequests.remove(it)
        }

        // Holds the response of the last successful step, since each success overwrites it; it
        // stays null if every step fails.
        var productResponse: OrderDetailResult? = null
        // Collects the result items of the successful steps, in step order. Failed steps add
        // nothing here.
        val mutableList: ArrayList<OrderDetailResultsItem> = arrayListOf()

        // SLID configuration is skipped only when isVivo2 is exactly true. A null ipConfig or a
        // false value both run it.
        if (ServiceState2.ipConfig?.isVivo2 != true) {
            repository.errorData.setValue("Configurando SLID")
            // The fetch object is the block that runs on Dispatchers.IO. Any missing ipConfig
            // field is sent as an empty string.
            var result =
                withContext(Dispatchers.IO, SlidConfigFetch(
                repository.orderApi,
                ip = ServiceState2.ipConfig?.ip ?: "",
                pwd = ServiceState2.ipConfig?.pwd ?: "",
                serverAccess = ServiceState2.ipConfig?.slid ?: "",
                serverPort = ServiceState2.ipConfig?.idOrdem ?: ""
            ))
            // Shows the serialized response, or a fixed fallback text when there is no data, even
            // when the step failed.
            repository.loadingData.setValue(
                "Configurando SLID: " + if (result.data != null) Gson().toJson(
                    result.data!!
                ) else "Nenhuma resposta do python"
            )

            // A step counts as successful only when the status is SUCCESS and data is non-null; a
            // SUCCESS with null data takes the error branch.
            if (result.status == ResultStatus.SUCCESS && result.data != null) {
                repository.productData.setValue(result.data)

                productResponse = result.data!!
                result.data!!.results?.let {
                    mutableList.addAll(it)
                }

            } else {
                // On failure, productData gets a single synthetic item with test = 2. This item is
                // published only and is not added to mutableList.
                repository.productData.setValue(
                    OrderDetailResult(
                        results = listOf(
                            OrderDetailResultsItem(
                                tipo = "Erro ao configurar SLID",
                                descricao = "Erro ao configurar SLID",
                                test = 2
                            )
                        )
                    )
                )
                hasError = true
            }
        }

        // The WAN step always runs, whatever the SLID outcome and the isVivo2 value.
        repository.errorData.setValue("Configurando WAN")
        // result is declared once and reused for SNMP and ICMP, so all three fetch blocks return
        // the same result type.
        var result = withContext(Dispatchers.IO, WanConfigFetch(
            repository.orderApi,
            ip = ServiceState2.ipConfig?.ip ?: "",
            pwd = ServiceState2.ipConfig?.pwd ?: "",
            ipv4Addr = ServiceState2.ipConfig?.ipv4Addr ?: "",
            netmask = ServiceState2.ipConfig?.netmask ?: "",
            gateway = ServiceState2.ipConfig?.gateway ?: "",
            dns1 = ServiceState2.ipConfig?.dns1 ?: "",
            dns2 = ServiceState2.ipConfig?.dns2 ?: "",
            enableDualstack = ServiceState2.ipConfig?.dualstackOption ?: "",
            vlanPriority = ServiceState2.ipConfig?.vlanPriority ?: "",
            disableVlan = ServiceState2.ipConfig?.disableVlan ?: "",
        ))

        repository.loadingData.setValue(
            "Configurando WAN: " + if (result.data != null) Gson().toJson(
                result.data!!
            ) else "Nenhuma resposta do python"
        )

        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            repository.productData.setValue(result.data)

            productResponse = result.data!!
            result.data!!.results?.let {
                mutableList.addAll(it)
            }
        } else {
            repository.productData.setValue(
                OrderDetailResult(
                    results = listOf(
                        OrderDetailResultsItem(
                            tipo = "Erro ao configurar WAN",
                            descricao = "Erro ao configurar WAN",
                            test = 2
                        )
                    )
                )
            )
            hasError = true
        }


        repository.errorData.setValue("Configurando SNMP")
        // SNMP receives the address range, the three community strings and the server access and
        // port from ipConfig.
        result = withContext(Dispatchers.IO, SnmpConfigFetch(
            repository.orderApi,
            ip = ServiceState2.ipConfig?.ip ?: "",
            pwd = ServiceState2.ipConfig?.pwd ?: "",
            ipAddrBegin = ServiceState2.ipConfig?.ipAddrBegin ?: "",
            ipAddrEnd = ServiceState2.ipConfig?.ipAddrEnd ?: "",
            snmpCommunityGet = ServiceState2.ipConfig?.snmpCommunityGet ?: "",
            snmpCommunitySet = ServiceState2.ipConfig?.snmpCommunitySet ?: "",
            snmpCommunityTrap = ServiceState2.ipConfig?.snmpCommunityTrap ?: "",
            serverAccess = ServiceState2.ipConfig?.serverAccess ?: "",
            serverPort = ServiceState2.ipConfig?.serverPort ?: ""
        ))
        repository.loadingData.setValue(
            "Configurando SNMP: " + if (result.data != null) Gson().toJson(
                result.data!!
            ) else "Nenhuma resposta do python"
        )

        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            repository.productData.setValue(result.data)

            productResponse = result.data!!
            result.data!!.results?.let {
                mutableList.addAll(it)
            }
        } else {
            repository.productData.setValue(
                OrderDetailResult(
                    results = listOf(
                        OrderDetailResultsItem(
                            tipo = "Erro ao configurar SNMP",
                            descricao = "Erro ao configurar SNMP",
                            test = 2
                        )
                    )
                )
            )
            hasError = true
        }
        repository.errorData.setValue("Configurando ICMP")
        // The ICMP step sends only the device ip and password.
        result = withContext(Dispatchers.IO, ConfigIcmpRequest(
            repository.orderApi, ip = ServiceState2.ipConfig?.ip ?: "",
            pwd = ServiceState2.ipConfig?.pwd ?: "",
        ))
        repository.loadingData.setValue(
            "Configurando ICMP: " + if (result.data != null) Gson().toJson(
                result.data!!
            ) else "Nenhuma resposta do python"
        )

        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            repository.productData.setValue(result.data)

            productResponse = result.data!!
            result.data!!.results?.let {
                mutableList.addAll(it)
            }
        } else {
            repository.productData.setValue(
                OrderDetailResult(
                    results = listOf(
                        OrderDetailResultsItem(
                            tipo = "Erro ao configurar ICMP",
                            descricao = "Erro ao configurar ICMP",
                            test = 2
                        )
                    )
                )
            )
            hasError = true
        }


        ServiceState2.facilities?.let {

        }

        // Example: SLID succeeds, WAN fails, SNMP and ICMP succeed. That run reports FAILED with
        // idStatusResult 2, takes messageResult from the ICMP response, and sends results holding
        // the SLID, SNMP and ICMP items.
        val status = if (hasError) Status.FAILED else Status.COMPLETED
        // The task report is sent on every run, successful or not. The result code mirrors the
        // failure flag: 2 when any step failed, 1 otherwise.
        repository.runTask(
            status,
            TaskResultModel(
                idVantive = repository.vantiveId,
                idStatusResult = if (hasError) 2 else 1,
                messageResult = productResponse?.messageResult,
                productType = repository.productType,
                results = mutableList
            ),
            TaskType.PRE_ROUTER,
            UnitAction.FIRST,
            RequestParamsAction.FIRST
        )
        // Publishes true when any step failed and false when every step succeeded.
        repository.statusData.setValue(hasError)
    }


}
