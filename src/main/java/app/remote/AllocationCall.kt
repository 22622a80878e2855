/*
 * Sends one allocation update for the given id pair through the repository's database source and
 * wraps the outcome in an AppResult.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.AllocationRequest
import br.com.fenvedor.magictool.data.entity.response.AllocationResponse
import app.resource.Resource as AppResult

class AllocationCall(
    private val repository: RemoteRepository,
    private val primaryId: String,
    private val secondaryId: String,
    private val allocationRequest: AllocationRequest,
) {
    suspend fun call(): AppResult<AllocationResponse> =
        try {
            // Both ids and the request pass through unchanged, and any Exception thrown here goes
            // to fromException instead of reaching the caller.
            repository.errorMapper.success(repository.database.updateAllocation(primaryId, secondaryId, allocationRequest))
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
