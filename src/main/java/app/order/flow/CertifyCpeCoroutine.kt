/*
 * Requests a manual CPE certification for the order's internet service and, on success, reloads
 * the order details. A service config is built from the access designator and customer order id
 * held in statusLiveData, joined with key/value settings, and sent through
 * repository.checkInternetIp. On failure an error text goes to placeLiveData and
 * facilitiesLiveData is cleared.
 */
package app.order.flow

import br.com.fenvedor.magictool.data.entity.request.SoldeDexRequestConfig
import br.com.fenvedor.magictool.data.entity.request.KeyValuesModel
import br.com.fenvedor.magictool.data.entity.request.ServiceConfigModel
import app.order.ServiceState2
import app.resource.ResultStatus

class CertifyCpeCoroutine(private val viewModel: TrackingViewModel) {

    suspend operator fun invoke() {
        // An absent designator becomes an empty string, so the request is still sent.
        val accessDesignator = viewModel.statusLiveData.value
            ?.data
            ?.specifications
            ?.XA_ACCESS_DESIGNATOR
            ?: ""

        val serviceConfig = ServiceConfigModel(
            accessDesignator,
            "CertificacaoCPE",
            "INTERNET",
            viewModel.statusLiveData.value
                ?.data
                ?.customerOrderId
        )

        // The order nature comes from the shared ServiceState2 order and falls back to "Alta" when
        // no subtype is set.
        val values = mutableListOf<KeyValuesModel>().apply {
            add(
                KeyValuesModel(
                    "NaturezaOrdem",
                    ServiceState2.orderByUser?.data?.specifications?.XA_ORDER_SUBTYPE ?: "Alta"
                )
            )
            add(
                KeyValuesModel(
                    "TIPO_CONFIGURACAO",
                    "MANUAL"
                )
            )
            add(
                KeyValuesModel(
                    "LOGIN_TECNICO_CONFIGURACAO",
                    viewModel.config.technicianLogin()
                )
            )
            add(
                KeyValuesModel(
                    "FORCE_EXECUTE",
                    "Nao"
                )
            )
        }

        val request = SoldeDexRequestConfig(serviceConfig, values)
        val response = viewModel.repository.checkInternetIp(request)
        if (response.status == ResultStatus.SUCCESS && response.data != null) {
            viewModel.loadOrderDetails()
        } else {
            // A message containing "502" is replaced by a fixed text; any other message, null
            // included, goes through a string template.
            viewModel.placeLiveData.value = if (response.message?.contains("502") == true) {
                "502 - Erro ao certificar"
            } else {
                "${response.message}"
            }
            viewModel.facilitiesLiveData.value = null
        }
    }
}
