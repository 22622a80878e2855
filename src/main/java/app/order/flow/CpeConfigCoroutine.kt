/*
 * Sends a CPE configuration request built from the order status, router session data and the
 * technician login. On success it reloads order details; on failure it posts the error and clears
 * facilities. It also decides when SwtConfigCoroutine runs: alongside this request for upgrade
 * orders, after it for ERB access, or not at all. When it starts that step, it passes onDone along
 * so the SWT step calls it instead.
 */
package app.order.flow

import androidx.lifecycle.viewModelScope
import app.order.ServiceState2
import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.SoldeDexRequestConfig
import br.com.fenvedor.magictool.data.entity.request.KeyValuesModel
import br.com.fenvedor.magictool.data.entity.request.ServiceConfigModel
import kotlinx.coroutines.launch

class CpeConfigCoroutine(
    private val viewModel: TrackingViewModel,
    private val onDone: (() -> Unit)?,
    private val serialNumber: String?
) {
    suspend fun configure() {
        val orderData = viewModel.statusLiveData.getValue()
        val specifications = orderData?.data?.specifications
        val serviceConfig = ServiceConfigModel(
            customerOrderId = viewModel.statusLiveData.getValue()?.data?.customerOrderId,
            configAttemptResult = "ConfiguracaoCPE",
            serviceCode = "INTERNET",
            customerDocument = specifications?.XA_ACCESS_DESIGNATOR ?: ""
        )
        // Each value falls back in order. For VENDOR, a null routerConfig with an hguConfig vendor
        // sends that vendor, and with both null "Datacom" is sent. HOSTNAME falls back to the
        // access designator, then to an empty string.
        val requestData = arrayListOf(
            KeyValuesModel(
                value = ServiceState2.orderByUser?.data?.specifications?.XA_ORDER_SUBTYPE
                    ?: "Alta",
                key = "NaturezaOrdem"
            ),
            KeyValuesModel(
                value = RouterSession.routerConfig?.vendor
                    ?: RouterSession.hguConfig?.vendor
                    ?: "Datacom",
                key = "VENDOR"
            ),
            KeyValuesModel(
                value = RouterSession.routerConfig?.model
                    ?: RouterSession.hguConfig?.model
                    ?: "DM2500 4GT",
                key = "MODELO"
            ),
            KeyValuesModel(
                value = RouterSession.routerConfig?.hostname ?:
                viewModel.statusLiveData.getValue()?.data
                    ?.specifications?.XA_ACCESS_DESIGNATOR ?: "", key = "HOSTNAME"
            ),
            KeyValuesModel(
                value = "MANUAL",
                key = "TIPO_CONFIGURACAO"
            ),
            KeyValuesModel(
                value = viewModel.config.getLogin(),
                key = "LOGIN_TECNICO_CONFIGURACAO"
            )
        )
        // SERIALNUMBER is added only when the view model requires it and a serial number was
        // given; a required but null serial sends the request without that key.
        if(viewModel.isSerialNumberRequired()) {
            serialNumber?.let {
                requestData.add(
                    KeyValuesModel(
                        value = it,
                        key = "SERIALNUMBER"
                    )
                )
            }
        }
        val model = SoldeDexRequestConfig(serviceConfig, requestData)

        // For upgrade orders the SWT job is launched in viewModelScope before the CPE call, so
        // both requests run concurrently and the SWT job is not tied to this suspend call.
        val swtLaunched = ServiceState2.isUpgradeOrder()
        if (swtLaunched) {
            viewModel.viewModelScope.launch {
                SwtConfigCoroutine(
                    viewModel,
                    onDone
                ).configure()
            }
        }
        val result = viewModel.repository.checkInternetIp(model)
        if(result.status == ResultStatus.SUCCESS && result.data != null) {
            viewModel.loadOrderDetails()
        } else {
            // A message containing "502" is replaced by a fixed text; any other message is shown
            // unchanged, and a null message becomes the text "null".
            val error = result.message
            viewModel.placeLiveData.setValue(
                if (error?.contains("502", false) == true) {
                    "502 - Erro ao configurar"
                } else {
                    error.toString()
                }
            )
            viewModel.facilitiesLiveData.setValue(null)
        }
        // SWT
        if (swtLaunched) {
            // The SWT request started above calls onDone.
        } else if(viewModel.isErbAccess()) {
            // For ERB access the SWT step starts only after the CPE result is handled and calls
            // onDone itself; otherwise onDone runs here, whether the CPE request succeeded or
            // failed.
            viewModel.viewModelScope.launch {
                SwtConfigCoroutine(
                    viewModel,
                    onDone
                ).configure()
            }
        } else { onDone?.invoke() }
    }
}
