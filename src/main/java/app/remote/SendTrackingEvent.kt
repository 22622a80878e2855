/*
 * Posts a tracking event, sending the type's value as its type, and wraps the response or any
 * exception in a storage result.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.request.TrackingType

suspend fun TrackingRepository.sendTrackingEvent(
    type: TrackingType,
    data: TrackingRequestModel,
): Any = try {
    val response = api.updateTracking(type = type.value, params = data)
    storage.success(response)
} catch (e: Exception) {
    storage.fromException(e)
}
