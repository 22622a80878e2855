/*
 * Sets loading by checking whether the default params' network checklist contains the given
 * network type.
 */
package app.fetch

import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel
import app.resource.ResultStatus

suspend fun PreValidationViewModel.fetchNetworkChecklist(networkType: String) {
    repository.loadDefaultParams().let {
        val validationRequired = if (it.status == ResultStatus.SUCCESS) {
            val apiResponse = it.data
            apiResponse?.b2c?.script?.network_checklist?.contains(networkType)
        } else null
        // A failed load or any null in the chain leaves loading unchanged; a checklist containing
        // networkType sets it to true.
        validationRequired?.let {
            loading = it
        }
    }
}
