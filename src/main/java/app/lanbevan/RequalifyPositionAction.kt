/*
 * Asks the repository to run the "LanbevanRecursos.MN07" request for the "GERAL" access
 * designator, carrying only the order nature pair. A failed response is reported through
 * errorLiveData, using a fallback text when it has no message, and loading is then cleared.
 */
package app.lanbevan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import br.com.fenvedor.magictool.data.entity.request.SoldeDexRequestConfig
import br.com.fenvedor.magictool.data.entity.request.KeyValuesModel
import br.com.fenvedor.magictool.data.entity.request.ServiceConfigModel

import app.order.ServiceState2.findSpecification
import app.resource.ResultStatus

class RequalifyPositionAction(private val viewModel: LanbevanViewModel, completion: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the parameterless invoke so the action fits where a suspend block taking a
     * scope is expected; the scope goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The message is published before the request is even built, so it shows for the whole
        // call and stays set on success.
        viewModel.loadingLiveData.value =
            "Posição inserida não qualificada," +
                " verificando novas posições!"
        val request = SoldeDexRequestConfig(
            ServiceConfigModel(
                findSpecification("GERAL")?.DESIGNADOR_ACESSO.orEmpty(),
                "LanbevanRecursos.MN07",
                "INTERNET".lowercase().replaceFirstChar { it.uppercase() },
                serviceOrderItem = "serviceOrderItem_ID1"
            ),
            mutableListOf<KeyValuesModel>().apply {
                add(KeyValuesModel("NaturezaOrdem", "Lanbevan"))
            }
        )
        val response = viewModel.repository.checkInternetIp(request)
        // Failure publishes the error before clearing loading, the same order as
        // QualifyNetworkAction.
        if (response.status != ResultStatus.SUCCESS) {
            viewModel.errorLiveData.value = response.message ?: "Error inesperado"
            viewModel.loadingLiveData.value = null
        }
    }
}
