/*
 * Resets checksLive, then runs the pre-validation check on Dispatchers.IO with credentials from
 * lazyInit and address and model from servicesLive, and publishes the result to checksLive.
 */
package app.fetch

import datasource.preValidationCheckTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.initialAppState

suspend fun PreValidationViewModel.fetchHguInfo() {
    checksLive.value = initialAppState()
    // Missing values are sent as empty strings; the check is not skipped.
    val pwdHgu = lazyInit.value?.pwdHgu ?: ""
    val ipAddress = servicesLive.value?.ipAddress ?: ""
    val model = servicesLive.value?.model ?: ""
    checksLive.value = withContext(Dispatchers.IO) {
        preValidationCheckTask(
            repository,
            pwdHgu,
            ipAddress,
            model
        )
    }
}
