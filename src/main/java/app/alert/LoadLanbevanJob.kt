/*
 * Reads the default parameters and records the first except_lanbevan entry as a (network, system)
 * pair in the owner's pendingAction. FetchOrderJob compares each order against that pair. A failed
 * result or data that is not a ParamsUnifiedModel leaves pendingAction unchanged.
 */
package app.alert

import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel
import kotlinx.coroutines.CoroutineScope

class LoadLanbevanJob(
    private val owner: LoginGponLoadingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val rs = owner.repository.loadDefaultParams()

        if (rs.status == ResultStatus.SUCCESS && rs.data is ParamsUnifiedModel) {
            val model = rs.data
            // Only the first except_lanbevan entry is used; an empty or missing list leaves
            // pendingAction unset.
            val item = model?.b2c?.script?.except_lanbevan?.firstOrNull()
            if (item != null) {
                // A null network or sistema is stored as an empty string.
                val network = item.network.orEmpty()
                val system = item.sistema.orEmpty()
                owner.pendingAction.setValue(
                    Pair(network, system)
                )
            }
        }
    }
}
