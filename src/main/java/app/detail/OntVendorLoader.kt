package app.detail

import app.resource.ResultStatus

import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

class OntVendorLoader (private val repository: RoomsDiffCallback) {


    suspend fun load() {
        val resultService = repository.networkSource.fetchParams()
        when (resultService.status) {
            ResultStatus.SUCCESS -> {
                try {
                    // A missing level anywhere in the chain posts null instead of failing; a
                    // thrown exception goes to resultLive with its message.
                    repository.finishLive.g(
                        (resultService.data as ParamsUnifiedModel?)?.b2b?.devices?.ont?.vendor
                    )
                } catch (e: Exception) {
                    repository.resultLive.g(e.message)
                }
            }

            else -> repository.resultLive.g("Error ao pegar parametros")
        }
    }
}
