/*
 * Sends the certification request model to the API, discarding its response, and reports success
 * as true; any exception is turned into the error mapper's model instead.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.AldeNixCertificationRequestModel
import app.remote.TrackingRepository as RemoteRepositoryImpl

class AldeNixCertificationAction(
    private val repository: RemoteRepositoryImpl,
    private val model: AldeNixCertificationRequestModel,
) {
    suspend operator fun invoke(): Any =
        try {
            repository.api.createCertiplight(model)
            repository.errorMapper.mapToSuccess(true)
        } catch (e: Exception) {
            repository.errorMapper.mapToModel(e)
        }
}
