/*
 * Posts the given PsaRequest via database.postPsaLoad and returns its response, or the caught
 * error, as an errorMapper outcome.
 */
package app.remote

import app.net.ErrorMapper
import br.com.fenvedor.magictool.data.entity.request.PsaRequest
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse
import app.resource.Resource as Outcome

internal suspend fun RemoteRepository.psaCertificateFetch(request: PsaRequest): Outcome<CertRemoteResponse> {
  val mapper: ErrorMapper = errorMapper
  return try {
    // The request passes through unchanged.
    val result = database.postPsaLoad(request)
    mapper.success(result)
  } catch (error: Exception) {
    mapper.failure(error)
  }

}
