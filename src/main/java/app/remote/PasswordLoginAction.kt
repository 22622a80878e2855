/*
 * Requests a token model with the user's credentials under the password grant and wraps it as
 * success; any exception becomes the mapper's error Resource.
 */
package app.remote

import app.resource.Resource

import br.com.fenvedor.magictool.data.entity.response.KeyCloakTokenModel

class PasswordLoginAction(
    private val repository: DispatchedRepositoryBase,
    private val user: String,
    private val password: String,
) {
    suspend operator fun invoke(): Resource<*> =
        try {
            // Client id and grant type are fixed strings; only the credentials vary.
            val result: KeyCloakTokenModel =
                repository.api.requestTokenByPassword(
                    username = user,
                    password = password,
                    client_id = "mobile",
                    grant_type = "password",
                )
            repository.errorMapper.mapToSuccess(result)
        } catch (e: Exception) {
            repository.errorMapper.mapToModel(e)
        }
}
