/*
 * Loads the default parameters and, on success, publishes the reasons list found under b2b,
 * params_fenix, lanbevan and motivos. If the call fails or any step of that path is null, nothing
 * is published and no message is shown.
 */
package app.lanbevan

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel
import app.resource.ResultStatus

internal suspend fun loadLanbevanReasons(vm: LanbevanViewModel) {
    val response = vm.api.loadDefaultParams()
    if (response.status == ResultStatus.SUCCESS) {
        response.data?.b2b?.params_fenix?.lanbevan?.motivos?.let {
            vm.dataLiveData.setValue(it)
        }
    }
}

/** The coroutine LanbevanViewModel launches to load the reasons. */
class LanbevanReasonsLoader(private val vm: LanbevanViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadLanbevanReasons(vm)
}
