/*
 * Sends a wifi certification request through the remote source and returns success(true) once it
 * completes without throwing; a failure becomes an error through fromException and never
 * success(false).
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.SendWifiCertificationRequestModel
import app.resource.Resource as AppResult

class SendWifiCertificationCall(
    private val repository: FileSaver,
    private val wifiCertRequest: SendWifiCertificationRequestModel,
) {
    suspend fun call(): AppResult<Boolean> =
        try {
            repository.remoteSource.sendWifiCertification(wifiCertRequest)
            repository.errorMapper.success(true)
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
