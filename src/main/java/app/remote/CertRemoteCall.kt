/*
 * Posts a certificate request through the remote repository's database source and wraps the
 * response or the failure in an AppResult.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.CertRemoteRequest
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse
import app.resource.Resource as AppResult

class CertRemoteCall(
    private val repository: RemoteRepository,
    private val accountId: String?,
    private val certRequest: CertRemoteRequest
) {
    suspend fun call(): AppResult<CertRemoteResponse> =
        try {
            // orEmpty turns a null accountId into an empty string before the post.
            repository.errorMapper.success(repository.database.postCertificate(accountId.orEmpty(), certRequest))
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
