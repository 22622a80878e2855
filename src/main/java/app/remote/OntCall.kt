/*
 * Associates an ONT device by its serial through the remote repository's database source and wraps
 * the returned RemoteAction or the caught Exception in an AppResult.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.OntRequest
import br.com.fenvedor.magictool.data.entity.response.RemoteAction
import app.resource.Resource as AppResult

class OntCall(
    private val repository: RemoteRepository,
    private val ontSerial: String,
) {
    suspend fun call(): AppResult<RemoteAction> =
        try {
            val request = OntRequest(ontSerial)
            repository.errorMapper.success(repository.database.associateOntDevice(request))
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
