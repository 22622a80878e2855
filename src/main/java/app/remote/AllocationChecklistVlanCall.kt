/*
 * Posts an allocation config built from a checklist VLAN request and wraps the outcome in an
 * AppResult.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.AllocationChecklistVlanRequest
import br.com.fenvedor.magictool.data.entity.response.AllocationResponse
import app.resource.Resource as AppResult

class AllocationChecklistVlanCall(
    private val repository: RemoteRepository,
    private val vlanRequest: AllocationChecklistVlanRequest,
) {
    suspend fun call(): AppResult<AllocationResponse> =
        try {
            // The response becomes a success, and any Exception the post throws is mapped by
            // fromException instead.
            repository.errorMapper.success(repository.database.postAllocationConfig(vlanRequest))
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
