/*
 * Sends router data to the API and wraps the response, or any thrown exception, in a storage
 * result.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel

suspend fun TrackingRepository.checkEvbeTorProgramming(routerData: EvbeTorDataModel): Any = try {
    val response = api.checkEvbeTorProgramming(resquest = routerData)
    storage.success(response)
} catch (e: Exception) {
    storage.fromException(e)
}
