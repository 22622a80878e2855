/*
 * Loads default params and, only on success, publishes the B2C newsletter when a service name is
 * set and TextUtils2.isB2c accepts it; otherwise it publishes the B2B one.
 */
package app.ui

import app.resource.ResultStatus
import app.text.TextUtils2

import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

suspend fun loadNewsletterJob(viewModel: SettingsViewModel) {
    val resource = viewModel.deviceRepository.loadDefaultParams()
    if (resource.status == ResultStatus.SUCCESS) {
        val serviceName = viewModel.serviceNameLive.value
        if (serviceName != null && TextUtils2.isB2c(serviceName as String)) {
            viewModel.newsletterLive.value = resource.data?.b2c?.newsletter
        } else {
            viewModel.newsletterLive.value = resource.data?.b2b?.newsletter
        }
    }
}
