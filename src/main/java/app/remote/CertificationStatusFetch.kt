/*
 * Posts certification results to the remote API and turns the status reply into a result value.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.CertificationRequest
import br.com.fenvedor.magictool.data.entity.response.MessageStatusResponseModel
import app.resource.Resource as NetworkResult

class CertificationStatusFetch(
    private val repository: RemoteRepository,
    private val request: CertificationRequest
) {
    suspend operator fun invoke(): NetworkResult<MessageStatusResponseModel> = try {
        // Both success and failure go through the same error mapper, so the caller handles one
        // result type instead of exceptions.
        repository.errorMapper.success(repository.api.postCertificationResults(request))
    } catch (e: Exception) {
        repository.errorMapper.fromException(e)
    }
}
