/*
 * Loads the default parameters from the network source. On success it publishes the ONT vendor to
 * finishLive; on an error status or an exception it publishes a message to resultLive.
 */
package app.detail

import app.resource.ResultStatus

import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

class OntVendorLoader (private val repository: ConfigViewModel) {


    suspend fun load() {
        val resultService = repository.networkSource.loadDefaultParams()
        when (resultService.status) {
            ResultStatus.SUCCESS -> {
                try {
                    // A missing link anywhere in the data chain publishes null instead of failing.
                    repository.finishLive.setValue(
                        resultService.data?.b2b?.devices?.ont?.vendor
                    )
                } catch (e: Exception) {
                    repository.resultLive.setValue(e.message)
                }
            }

            else -> repository.resultLive.setValue("Error ao pegar parametros")
        }
    }
}
