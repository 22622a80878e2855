/*
 * Sends the SWT configuration request for the current order, with vendor and model from the router
 * session and fixed interface and uplink values. On success it reloads order details; on failure
 * it posts the error and clears facilities. onDone is invoked after either outcome, which the CPE
 * step relies on when it hands this class the callback.
 */
package app.order.flow

import app.order.ServiceState2
import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.SoldeDexRequestConfig
import br.com.fenvedor.magictool.data.entity.request.KeyValuesModel
import br.com.fenvedor.magictool.data.entity.request.ServiceConfigModel

class SwtConfigCoroutine(
    private val viewModel: TrackingViewModel,
    private val onDone: (() -> Unit)?
) {
    suspend fun configure() {
        val orderData = viewModel.statusLiveData.getValue()
        val specifications = orderData?.data?.specifications
        // VENDOR and MODELO prefer the SWT-specific routerConfig fields, then the hguConfig vendor
        // and model, not routerConfig.vendor or model. With neither set, "Datacom" and "DM2500
        // 4GT" are sent. A missing intCliente or meioTx is sent as an empty string.
        val model = SoldeDexRequestConfig(
            ServiceConfigModel(
                customerOrderId = viewModel.statusLiveData.getValue()?.data?.customerOrderId,
                configAttemptResult = "ConfiguracaoSWT",
                serviceCode = "INTERNET",
                customerDocument = specifications?.XA_ACCESS_DESIGNATOR ?: ""
            ), arrayListOf(
                KeyValuesModel(
                    value = ServiceState2.orderByUser?.data?.specifications?.XA_ORDER_SUBTYPE
                        ?: "Alta",
                    key = "NaturezaOrdem"
                ),
                KeyValuesModel(
                    value = RouterSession.routerConfig?.swtVendor
                        ?: RouterSession.hguConfig?.vendor
                        ?: "Datacom",
                    key = "VENDOR"
                ),
                KeyValuesModel(
                    value = RouterSession.routerConfig?.swtModel
                        ?: RouterSession.hguConfig?.model
                        ?: "DM2500 4GT",
                    key = "MODELO"
                ),
                KeyValuesModel(
                    value = "MANUAL",
                    key = "TIPO_CONFIGURACAO"
                ), KeyValuesModel(
                    value = viewModel.config.getLogin(),
                    key = "LOGIN_TECNICO_CONFIGURACAO"
                ), KeyValuesModel(
                    value = RouterSession.routerConfig?.intCliente ?: "",
                    key = "INTERFACECLIENT"
                ), KeyValuesModel(
                    value = "ETH",
                    key = "INTERFACETYPE"
                ), KeyValuesModel(
                    value = "UTP",
                    key = "INTERFACETYPECLIENT"
                ),
                KeyValuesModel(
                    value = "ETH",
                    key = "INTERFACETYPEUPLINK"
                ), KeyValuesModel(
                    value = "1/5",
                    key = "INTERFACEUPLINK"
                ), KeyValuesModel(
                    value = RouterSession.routerConfig?.meioTx ?: "",
                    key = "MEIOTX"
                ), KeyValuesModel(
                    value = "12",
                    key = "UPLINK"
                ),
            )
        )
        // Uses the same checkInternetIp call as the CPE request; only the attempt value and key
        // list differ.
        val result = viewModel.repository.checkInternetIp(model)
        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            viewModel.loadOrderDetails()
        } else {
            // Same mapping as the CPE step: a message containing "502" becomes a fixed text, and
            // others are shown unchanged.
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

        // Runs after success and failure alike. When this step was launched alongside the CPE
        // request, this call may come before or after the CPE result is handled.
        onDone?.invoke()
    }
}
