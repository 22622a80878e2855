/*
 * Posts a data model to the check or config endpoint chosen by router type and wraps the response
 * as success. A null response becomes a "Service is null" error, and any exception from the call
 * is mapped to an error too.
 */
package app.remote

import app.auth.AppConfig
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import br.com.fenvedor.magictool.data.entity.response.EvbeTorResponseModel
import app.remote.TrackingRepository as RemoteRepositoryImpl

class EvbeTorAction(
    private val routerType: AppConfig,
    private val repository: RemoteRepositoryImpl,
    private val model: EvbeTorDataModel,
) {
    suspend operator fun invoke(): Any =
        try {
            val response: EvbeTorResponseModel? =
                when (routerType) {
                    // Several types share an endpoint: CONFIG, OTHERS and any unlisted type all
                    // run checkConfiguration.
                    AppConfig.LP -> repository.api.postLpConfig(model)
                    AppConfig.LP_ROUTER -> repository.api.postEvbeTorConfig(model)
                    AppConfig.SWT -> repository.api.checkSwt(model)
                    AppConfig.OLT, AppConfig.GANIMEDES -> repository.api.checkOlt(model)
                    AppConfig.CONFIG -> repository.api.checkConfiguration(model)
                    AppConfig.PROGRAM, AppConfig.IO -> repository.api.checkProgramming(model)
                    AppConfig.OTHERS -> repository.api.checkConfiguration(model)
                    // These types have no endpoint here, so they make no request and end in the
                    // null-response error below.
                    AppConfig.COSMOS, AppConfig.IPLIGHTCHECK, AppConfig.CALLISTOCHECK,
                    AppConfig.TITANCHECK, AppConfig.FULLCHECK, AppConfig.SOLDEDEX,
                    AppConfig.ZTEMIGRATION,
                    -> null
                    // The remaining router type also runs the configuration check
                    else -> repository.api.checkConfiguration(model)
                }

            // For example, SOLDEDEX gets null and returns the "Service is null" error, while LP
            // wraps whatever postLpConfig returned.
            if (response != null) repository.errorMapper.mapToSuccess(response)
            else repository.errorMapper.mapToModel(Exception("Service is null"))
        } catch (e: Exception) {
            repository.errorMapper.mapToModel(e)
        }
}
