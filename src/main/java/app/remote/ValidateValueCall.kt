/*
 * Calls api.markCertificationDone with the code, mapping completion to true and any thrown
 * Exception to failure.
 */
package app.remote

import app.net.ErrorMapper
import app.resource.Resource as Outcome

internal suspend fun TrackingRepository.validateValueCall(
  code: String
): Outcome<Boolean> {
  val mapper: ErrorMapper = errorMapper
  return try {
    api.markCertificationDone(code)
    mapper.success(true)
  } catch (error: Exception) {
    mapper.failure(error)
  }

}
