/*
 * Picks one api call based on the screen type and passes resourcesId and flag to it unchanged. A
 * non-null answer goes to ErrorMapper.success. An unmatched type, a call that returns null and any
 * thrown exception all go to ErrorMapper.fromException.
 */
package app.remote

import app.auth.AppConfig
import app.net.ErrorMapper

/**
 * Routes the LP / Router / Programming calls onto the matching endpoint
 * based on which [AppConfig] triggered them. ONT_STATUS_SCREEN makes no
 * request and ends in the "Service is null" error.
 */
suspend fun evbeTorFetch(
    type: AppConfig,
    repository: TrackingRepository,
    resourcesId: String,
    flag: Boolean
): Any? {
    return try {
        val result = when (type) {
            // These six types all use getLp with its third argument set to true;
            // RP_LEND_LIGHT_SCREEN makes the same call with false.
            AppConfig.LP_ROUTER_CPE_SCREEN,
            AppConfig.LP_ROUTER_ONT_SCREEN,
            AppConfig.LP_UPSTREAM_ONT_SCREEN,
            AppConfig.LP_UPSTREAM_CPE_SCREEN,
            AppConfig.LP_UPSTREAM_PROGRAMMING_SIKLEND,
            AppConfig.LP_UPSTREAM_PROGRAMMING_SIKLID -> repository.api.getLp(resourcesId, flag, true)

            AppConfig.RP_SIKLEND_SCREEN -> repository.api.getEvbeTor(resourcesId, flag)

            AppConfig.SWT -> repository.api.getSwt(resourcesId, flag)

            AppConfig.OLT, AppConfig.ROUTER_LOGIN_SCREEN -> repository.api.getOlt(resourcesId, flag)

            // The short upstream types make the same getConfiguration call as CONFIG.
            AppConfig.LP_SHORT_UPSTREAM_ONT_SCREEN,
            AppConfig.LP_SHORT_UPSTREAM_CPE_SCREEN -> repository.api.getConfiguration(resourcesId, flag)

            AppConfig.RP_LEND_SCREEN,
            AppConfig.PROGRAM -> repository.api.getProgramming(resourcesId, flag)

            AppConfig.CONFIG -> repository.api.getConfiguration(resourcesId, flag)

            AppConfig.RP_LEND_LIGHT_SCREEN -> repository.api.getLp(resourcesId, flag, false)

            AppConfig.ONT_STATUS_SCREEN -> null
            else -> null
        }
        // A null result is turned into its own exception, so it reaches the caller through
        // ErrorMapper.fromException just like a thrown failure.
        if (result != null) ErrorMapper.success(result)
        else {
            Exception("Service is null").let { ErrorMapper.fromException(it) }
        }
    } catch (e: Exception) {
        ErrorMapper.fromException(e)
    }
}
