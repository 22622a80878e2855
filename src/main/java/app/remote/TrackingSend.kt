/*
 * Posts a tracking model through api.postTracking and wraps the response or a caught Exception in
 * an errorMapper outcome.
 */
package app.remote

import app.net.ErrorMapper
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.TrackingResponseModel
import app.resource.Resource as Outcome

internal suspend fun TrackingRepository.trackingSend(
  channel: TrackingType,
  model: TrackingRequestModel
): Outcome<TrackingResponseModel> {
  val mapper: ErrorMapper = errorMapper
  return try {
    // Only channel.value is sent to the API, not the TrackingType itself.
    val response = api.postTracking(channel.value, model)
    mapper.success(response)
  } catch (error: Exception) {
    mapper.failure(error)
  }

}
