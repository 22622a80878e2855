/*
 * Wraps api.getCircuits in an errorMapper outcome: its result on success, the caught Exception
 * otherwise.
 */
package app.remote

import app.net.ErrorMapper
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import app.resource.Resource as Outcome

internal suspend fun TrackingRepository.circuitFetch(
  vtal: String,
  waiveClear: String,
  unclearInsp: String
): Outcome<CircuitResponseModel> {
  val mapper: ErrorMapper = errorMapper
  return try {
    // The fourth argument is fixed at false for every call.
    val result = api.getCircuits(vtal, waiveClear, unclearInsp, false)
    mapper.success(result)
  } catch (error: Exception) {
    mapper.failure(error)
  }

}
