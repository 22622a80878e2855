/*
 * Loads default parameters and, on success, posts their keycloack value to keycloakParams before
 * calling onDone; on failure only errorMessage is set and onDone is not called.
 */
package app.auth2

import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

suspend fun AuthViewModel.loadParamsTask(onDone: (() -> Unit)?) {
    val result = tokenRepository.loadDefaultParams()
    if (result.status == ResultStatus.SUCCESS) {
        keycloakParams.value = result.data?.keycloack
        onDone?.invoke()
    } else {
        errorMessage.value = "Não foi possível carregar os atributos!\n Entre em contato com a central."
    }
}
