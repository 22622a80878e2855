/*
 * Runs one legacy router certification task on the IO dispatcher and publishes its row state
 * through resultLive as a text and status pair. The router session's idVantive serves as MAC
 * address, and is empty when absent. The first result's network command results go into logs, and
 * completeLogs is joined to orderName after a newline. RequestJob forwards loadingMessage as
 * orderId, ip as itemId, step as index and title as successMessage.
 */
package app.cert.flow

import app.lp.RouterSession
import app.remote.RouterLegacyCertTask
import app.resource.ResultStatus
import app.wifi.WifiUtils
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResult
import kotlinx.coroutines.withContext

suspend fun loadOrderDetailCoroutine(
    viewModel: CertResultViewModel,
    orderId: String,
    itemId: String,
    index: Int,
    successMessage: String,
    errorMessage: String,
    onComplete: () -> Unit
) {
    // The row shows orderId as loading while the task runs.
    viewModel.resultLive.value = Pair(orderId, ResultStatus.LOADING)
    val macAddress = RouterSession.evbeTor?.idVantive ?: ""
    val result = withContext(kotlinx.coroutines.Dispatchers.IO,
        app.remote.RouterLegacyCertTask(viewModel.certService, itemId, index, macAddress, null)
            as suspend kotlinx.coroutines.CoroutineScope.() -> app.resource.Resource<*>)
    val resultData = result.data as OrderDetailResult?
    resultData?.results?.firstOrNull()?.networkCommandResults?.let {
        viewModel.logs.addAll(it)
    }
    // Status 2 only flags an error. Any other status, null included, copies the serial number and
    // operator name from the header and message, which may themselves be null.
    if (resultData?.idStatusResult == 2) {
        viewModel.hasError = true
    } else {
        viewModel.serialNumber = resultData?.headerDescription
        viewModel.operatorName = resultData?.messageResult
    }
    viewModel.orderName =
        WifiUtils.concatThree(viewModel.orderName, "\n", resultData?.completeLogs)
    viewModel.routerId = resultData?.idStatusResult
    val liveData = viewModel.resultLive
    // Only a successful call whose data has status 1 shows successMessage. A status of 2, a null
    // status, null data or a failed call all show errorMessage, and onComplete then runs on both
    // branches.
    if (result.status == ResultStatus.SUCCESS && resultData != null && resultData.idStatusResult == 1) {
        val fileMover = Pair(successMessage, ResultStatus.SUCCESS)
        liveData.value = fileMover
    } else {
        val fileMover = Pair(errorMessage, ResultStatus.ERROR)
        liveData.value = fileMover
    }
    onComplete()
}

/** The coroutine of one connectivity step: its row shows [loadingMessage], then [title] or [errorMessage]. */
class RequestJob(
    private val viewModel: CertResultViewModel,
    private val loadingMessage: String,
    private val ip: String,
    private val step: Int,
    private val title: String,
    private val errorMessage: String,
    private val next: () -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        loadOrderDetailCoroutine(viewModel, loadingMessage, ip, step, title, errorMessage, next)
}
