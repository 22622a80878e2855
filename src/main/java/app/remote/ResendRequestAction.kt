/*
 * Posts the same resend request type as ResendRemoteAction, but to the IPTV certification
 * endpoint, returning the remote action or a mapped error result.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.ReenvioRequest
import br.com.fenvedor.magictool.data.entity.response.RemoteAction
import app.resource.Resource as NetworkResult

class ResendRequestAction(
    private val repository: RemoteRepository,
    private val request: ReenvioRequest
) {
    suspend operator fun invoke(): NetworkResult<RemoteAction> = try {
        repository.errorMapper.success(repository.api.postIptvCertification(request))
    } catch (e: Exception) {
        repository.errorMapper.fromException(e)
    }
}
