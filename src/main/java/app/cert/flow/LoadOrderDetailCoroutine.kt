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
    // The loading state is keyed by orderId and later replaced by a message pair.
    viewModel.resultLive.value = Pair(orderId, ResultStatus.LOADING)
    val macAddress = RouterSession.getEvbeTor()?.idVantive ?: ""
    val result = withContext(bk.i0_2.b) {
        app.remote.RouterLegacyCertTask(itemId, index, macAddress)
    }
    val resultData = result.data as OrderDetailResult?
    resultData?.results?.firstOrNull()?.networkCommandResults?.let {
        viewModel.logs.addAll(it)
    }
    // idStatusResult 2 flags an error; any other value, including null, overwrites serialNumber
    // and operatorName, possibly with null.
    if (resultData?.idStatusResult == 2) {
        viewModel.hasError = true
    } else {
        viewModel.serialNumber = resultData?.headerDescription
        viewModel.operatorName = resultData?.messageResult
    }
    // Each call appends completeLogs after a newline, so orderName accumulates across calls.
    viewModel.orderName =
        WifiUtils.concatThree(viewModel.orderName, "\n", resultData?.completeLogs)
    viewModel.routerId = resultData?.idStatusResult
    val liveData = viewModel.resultLive
    // Only idStatusResult 1 on a successful call counts as success; 2, null or any other value
    // yields errorMessage.
    if (result.status == ResultStatus.SUCCESS && resultData != null && resultData.idStatusResult == 1) {
        val fileMover = Pair(successMessage, ResultStatus.SUCCESS)
        liveData.value = fileMover
    } else {
        val fileMover = Pair(errorMessage, ResultStatus.ERROR)
        liveData.value = fileMover
    }
    onComplete()
}
