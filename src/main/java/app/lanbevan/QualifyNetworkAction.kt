/*
 * Sends one network-qualification request for the access designator of the "GERAL" specification.
 * The request carries the splitter, cable, fiber, cabinet and terminal box values given at
 * construction. The loading message is set before the repository call. Only a failed response is
 * handled here: its message, or a fallback text, goes to errorLiveData and loading is cleared. On
 * success this code leaves both LiveData values untouched.
 */
package app.lanbevan

import br.com.fenvedor.magictool.data.entity.request.SoldeDexRequestConfig
import br.com.fenvedor.magictool.data.entity.request.KeyValuesModel
import br.com.fenvedor.magictool.data.entity.request.ServiceConfigModel

import app.order.ServiceState2.findSpecification
import app.resource.ResultStatus

class QualifyNetworkAction(
    private val viewModel: LanbevanViewModel,
    private val reallocationReason: String?,
    private val splitterFirstLevelId: String,
    private val splitterSecondLevelId: String,
    private val cableIn: String?,
    private val fiberIn: String?,
    private val fiberCable: String?,
    private val cabinetId: String?,
    private val terminalBoxType: String?,
    private val terminalBoxName: String?,
    private val terminalBoxTypeTmf638: String?,
) {
    suspend operator fun invoke() {
        val request = SoldeDexRequestConfig(
            ServiceConfigModel(
                findSpecification("GERAL")?.DESIGNADOR_ACESSO.orEmpty(),
                "LanbevanRecursos.MN05",
                "INTERNET".lowercase().replaceFirstChar { it.uppercase() },
                serviceOrderItem = "serviceOrderItem_ID1"
            ),
            mutableListOf<KeyValuesModel>().apply {
                // These three pairs are always sent. Each later pair is added only when its value
                // is non-null, so a null field leaves its key out of the request entirely.
                add(KeyValuesModel("NaturezaOrdem", "Lanbevan"))
                add(KeyValuesModel("SPLITTER_FIRST_LEVEL_ID", splitterFirstLevelId))
                add(KeyValuesModel("SPLITTER_SECOND_LEVEL_ID", splitterSecondLevelId))
                cableIn?.let { add(KeyValuesModel("CABLE_IN", cableIn)) }
                fiberIn?.let { add(KeyValuesModel("FIBER_IN", fiberIn)) }
                fiberCable?.let { add(KeyValuesModel("FIBER_CABLE", fiberCable)) }
                // A non-null reason is sent twice with the same text, under REALLOCATION_REASON
                // and REALLOCATION_REASON_TEMP.
                reallocationReason?.let {
                    add(KeyValuesModel("REALLOCATION_REASON", reallocationReason))
                    add(KeyValuesModel("REALLOCATION_REASON_TEMP", reallocationReason))
                }
                cabinetId?.let { add(KeyValuesModel("CABINET_ID", cabinetId)) }
                terminalBoxType?.let { add(KeyValuesModel("TERMINAL_BOX_TYPE", terminalBoxType)) }
                terminalBoxName?.let { add(KeyValuesModel("TERMINAL_BOX_NAME", terminalBoxName)) }
                terminalBoxTypeTmf638?.let {
                    add(
                        KeyValuesModel(
                            "TERMINAL_BOX_TYPE_TMF638",
                            terminalBoxTypeTmf638
                        )
                    )
                }
            }
        )
        viewModel.loadingLiveData.value =
            "Executando qualificação da rede inserida pelo usuário!"
        // The loading message set just above stays in place while this call runs.
        val response = viewModel.repository.checkInternetIp(request)
        if (response.status != ResultStatus.SUCCESS) {
            viewModel.errorLiveData.value = response.message ?: "Error inesperado"
            viewModel.loadingLiveData.value = null
        }
    }
}
