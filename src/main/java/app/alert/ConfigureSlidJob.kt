/*
 * Configures a SLID for the SerialViewModel owner, or pairs a GPON serial when gponPairing is set,
 * and reports the outcome through the owner's LiveData fields. As a suspend function of a
 * CoroutineScope the job can be launched directly, and invoke only runs configure. configure posts
 * a loading message, resolves owner.serial, checks its length for the mode, runs GponSlidConfigure
 * on the IO dispatcher, and ends by setting exactly one of resultData or errorData.
 */
package app.alert

import app.remote.GponSlidConfigure
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.ConfigureSlidResponseModel
import app.resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigureSlidJob(
    private val owner: SerialViewModel,
    private val slid: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = configure()

    suspend fun configure() {
        if (owner.gponPairing) {
            owner.loadingState.postValue("Realizando emparelhamento GPON")
        } else {
            owner.loadingState.postValue("Configurando SLID")
        }

        // Falls back to the SLID of the current order when none was given
        owner.serial = slid.orEmpty().ifEmpty { owner.session.orderByUser?.slid.orEmpty() }

        // A SLID must be exactly 10 characters and a GPON serial exactly 12. An empty serial, with
        // no slid given and no order SLID, fails here. For example, "1234567890" passes in SLID
        // mode but fails in pairing mode.
        if (!owner.gponPairing) {
            if (owner.serial.length != 10) {
                owner.errorData.setValue("O SLID da sua ordem não está no formato correto. Contatar o Centro de Operações.")
                return
            }
        }

        if (owner.gponPairing) {
            if (owner.serial.length != 12) {
                owner.errorData.setValue("O Serial GPON da sua ordem não está no formato correto. Contatar o Centro de Operações.")
                return
            }
        }

        // The call runs on Dispatchers.IO, and the cast gives it the block type that withContext
        // expects.
        @Suppress("UNCHECKED_CAST")
        val rs = withContext(Dispatchers.IO, GponSlidConfigure(owner.repository, owner.serial, null) as suspend CoroutineScope.() -> Resource<*>)

        if (rs.status == ResultStatus.SUCCESS) {
            // Only status_action == true counts as success. A SUCCESS with null data or a false or
            // null status_action falls through to the error message.
            val model = rs.data as ConfigureSlidResponseModel?

            if (model?.status_action == true) {
                owner.resultData.setValue(
                    if (owner.gponPairing.not()) {
                        "SLID ${owner.serial} configurado com sucesso!"
                    } else {
                        "Emparelhamento realizado com sucesso!"
                    }
                )
                // Returning here keeps the error message below from replacing the success message.
                return
            }
        }

        owner.errorData.setValue(
            if (owner.gponPairing.not()) {
                "Erro ao executar a configuração do SLID"
            } else {
                "Erro ao executar emparelhamento"
            }
        )
    }
}

/** Pairing mode: the order is on the VIVO2 network, so a GPON serial is paired instead of a SLID. */
val SerialViewModel.gponPairing get() = vivo2
