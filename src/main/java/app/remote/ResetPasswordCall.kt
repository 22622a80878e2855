/*
 * Asks the repository's local source to reset a password with the given request and yields a
 * success of Unit, or an error if that call throws.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.ResetPasswordRequestModel
import app.resource.Resource as AppResult

class ResetPasswordCall(
    private val repository: FileSaver,
    private val resetRequest: ResetPasswordRequestModel,
) {
    suspend fun call(): AppResult<Unit> =
        try {
            repository.localSource.resetPassword(resetRequest)
            repository.errorMapper.success(Unit)
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
