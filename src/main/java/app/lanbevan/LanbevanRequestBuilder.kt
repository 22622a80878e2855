/*
 * Builds and sends the manoeuvre request for an order. Each edited characteristic becomes a _PARA
 * key, while the current splitter, port and OLT from ServiceState become _DE keys, followed by the
 * reason and the order nature. The items are cached on the view model before the call. Only
 * failures are reported here, to detailsLiveData with loading cleared; on success the loading
 * message stays shown.
 */
package app.lanbevan

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.order.ServiceState2 as ServiceState
import br.com.fenvedor.magictool.data.entity.request.SoldeDexRequestConfig
import br.com.fenvedor.magictool.data.entity.request.KeyValuesModel
import br.com.fenvedor.magictool.data.entity.request.ServiceConfigModel
import br.com.fenvedor.magictool.data.entity.response.FenixServiceCharacteristic
import app.resource.ResultStatus
import java.util.Locale

/**
 * Despacha os itens da lanbevan.
 */
internal suspend fun buildLanbevanRequest(
    items: List<FenixServiceCharacteristic>?,
    vm: LanbevanViewModel,
    motivoEdit: String?,
) {
    val keys = arrayListOf<KeyValuesModel>()

    items?.forEach {
        // Characteristics whose valueType is "object" are left out; for example, name VLAN with
        // value 100 becomes VLAN_PARA = 100.
        if (it.valueType != "object") keys.add(KeyValuesModel("${it.name}_PARA", it.value))
    }

    ServiceState.findSpecification("PLANTA EXTERNA")?.SPLITTER_PRIMARIO?.let {
        keys.add(KeyValuesModel("SPLITTER_FIRST_LEVEL_ID_DE", it))
    }

    ServiceState.findSpecification("PLANTA EXTERNA")?.PORTA_SPLITTER_PRIMARIO?.let {
        keys.add(KeyValuesModel("PORTA_OLT_DE", it))
    }

    // The reason keys and NaturezaOrdem are added only when an ACESSO specification exists, even
    // if it has no OLT hostname.
    ServiceState.findSpecification("ACESSO")?.let { acesso ->
        acesso.HOSTNAME_OLT?.let {
            keys.add(KeyValuesModel("OLT_NAME_DE", it))
        }

        if (motivoEdit != null) {
            keys.add(KeyValuesModel("REALLOCATION_REASON", motivoEdit))
            keys.add(KeyValuesModel("REALLOCATION_REASON_TEMP", motivoEdit))
        }

        keys.add(KeyValuesModel("NaturezaOrdem", "Lanbevan"))
    }

    vm.cachedItems = items
    vm.loadingLiveData.setValue("Lanbevan de facilidades sendo executada!")

    val designador_ACESSO = ServiceState.findSpecification("GERAL")?.DESIGNADOR_ACESSO ?: ""

    val serviceParams = ServiceConfigModel(
        designador_ACESSO,
        "LanbevanRecursos.MN14",
        "INTERNET".lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) },
        null,
        "serviceOrderItem_ID1"
    )

    val data = SoldeDexRequestConfig(serviceParams, keys)

    val resource = vm.repository.checkInternetIp(data)

    if (resource.status != ResultStatus.SUCCESS) {
        vm.detailsLiveData.setValue(resource.message ?: "Error inesperado")
        vm.loadingLiveData.setValue(null)
    }
}

/** The coroutine LanbevanViewModel launches to send the manoeuvre. */
class LanbevanRequestBuilder(
    private val items: List<FenixServiceCharacteristic>?,
    private val vm: LanbevanViewModel,
    private val motivoEdit: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = buildLanbevanRequest(items, vm, motivoEdit)
}
