package app.remote

import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// The router configuration steps of appMobileB2b.appSoldedexLight as blocks for withContext, under
// the argument names the provisioning runner gives them.

typealias RouterConfigStep = suspend CoroutineScope.() -> Resource<OrderDetailResult>

@Suppress("UNCHECKED_CAST")
private fun <T> step(body: Any) = body as suspend CoroutineScope.() -> Resource<T>

fun SlidConfigFetch(source: PythonRemoteSource, ip: String, pwd: String, serverAccess: String, serverPort: String): RouterConfigStep =
    step<OrderDetailResult>(SlidConfigFetch(source, ip, pwd, serverAccess, serverPort, null))

fun WanConfigFetch(
    source: PythonRemoteSource, ip: String, pwd: String, ipv4Addr: String, netmask: String, gateway: String,
    dns1: String, dns2: String, enableDualstack: String, vlanPriority: String, disableVlan: String,
): RouterConfigStep =
    step<OrderDetailResult>(WanConfigFetch(source, ip, pwd, enableDualstack, vlanPriority, disableVlan, ipv4Addr, netmask, gateway, dns1, dns2, null))

fun SnmpConfigFetch(
    source: PythonRemoteSource, ip: String, pwd: String, ipAddrBegin: String, ipAddrEnd: String, snmpCommunityGet: String,
    snmpCommunitySet: String, snmpCommunityTrap: String, serverAccess: String, serverPort: String,
): RouterConfigStep =
    step<OrderDetailResult>(SnmpConfigFetch(source, ip, pwd, serverPort, serverAccess, ipAddrBegin, ipAddrEnd, snmpCommunityGet, snmpCommunitySet, snmpCommunityTrap, null))

fun ConfigIcmpRequest(source: PythonRemoteSource, ip: String, pwd: String): RouterConfigStep =
    step<OrderDetailResult>(ConfigIcmpRequest(source, ip, pwd, null))

fun AcsActivationRequest(source: PythonRemoteSource, ip: String, pwd: String): RouterConfigStep =
    step<OrderDetailResult>(AcsActivationRequest(source, ip, pwd, null))

/** One Python call of the HGU connection flow; [run] makes the call and gives its result. */
class PythonTask<T>(private val block: suspend CoroutineScope.() -> Resource<T>) {
    suspend fun run(): Resource<T> = coroutineScope { block() }
}

fun TokenFetchTask(source: PythonRemoteSource, token: String, isMainApplication: Boolean) =
    PythonTask(step<GetConnectHGUResponseModel>(TokenFetchTask(source, token, isMainApplication, null)))

fun CheckUserDebugRequest(source: PythonRemoteSource, isMainApplication: Boolean) =
    PythonTask(step<GetConnectHGUResponseModel>(CheckUserDebugRequest(source, isMainApplication, null)))

fun SshConnectTask(source: PythonRemoteSource, ip: String, password: String, isMainApplication: Boolean) =
    PythonTask(step<GetConnectHGUResponseModel>(SshConnectTask(source, ip, password, isMainApplication, null)))

fun GetInfoHguRequest(source: PythonRemoteSource, model: GetInfoHGURequestModel, isMainApplication: Boolean) =
    PythonTask(step<GetInfoHGUResponseModel>(GetInfoHguRequest(source, model, isMainApplication, null)))

/** The HGU connectivity check (appConnectHgu), run on the IO dispatcher. */
suspend fun PythonRemoteSource.checkConnectionHgu(ip: String, isMainApplication: Boolean): Resource<GetConnectHGUResponseModel> =
    withContext(Dispatchers.IO, step(CheckConnectionHguRequest(this, ip, isMainApplication, null)))
