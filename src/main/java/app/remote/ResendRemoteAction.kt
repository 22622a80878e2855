/*
 * Posts a resend request to the FXS certification endpoint of the remote API, and returns the
 * remote action or a mapped error on any exception.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.ReenvioRequest
import br.com.fenvedor.magictool.data.entity.response.RemoteAction
import app.resource.Resource as NetworkResult

class ResendRemoteAction(
    private val repository: RemoteRepository,
    private val request: ReenvioRequest
) {
    suspend operator fun invoke(): NetworkResult<RemoteAction> = try {
        repository.errorMapper.success(repository.api.postFxsCertification(request))
    } catch (e: Exception) {
        repository.errorMapper.fromException(e)
    }
}
