/*
 * Fetches the Wi-Fi topology through TopologyWifiCoroutine on the IO dispatcher and stores the
 * resulting Resource, success or not, in the owner's liveData. The job must be started by calling
 * load.
 */
package app.loading2

import app.remote.TopologyWifiCoroutine
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.GetTopologyWifiResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStatusJob(
    private val owner: RepositoryViewModel
) {
    suspend fun load() {
        owner.liveData.setValue(
            withContext(Dispatchers.IO, TopologyWifiCoroutine(owner.repository, null) as suspend CoroutineScope.() -> Resource<GetTopologyWifiResponseModel>)
        )
    }
}
