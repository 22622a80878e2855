/*
 * Exchanges an authorization code for a token model and wraps it as success; any thrown exception
 * becomes the mapper's error Resource.
 */
package app.remote

import app.resource.Resource

import br.com.fenvedor.magictool.data.entity.response.KeyCloakTokenModel

class AuthCodeTokenAction(
    private val repository: DispatchedRepositoryBase,
    private val authCode: String,
) {
    suspend operator fun invoke(): Resource<*> =
        try {
            // Client id, redirect URI and grant type are fixed; only the code varies per call.
            val result: KeyCloakTokenModel =
                repository.api.requestTokenByAuthCode(
                    authCode = authCode,
                    client_id = "mobile",
                    redirect_uri = "magictool://oauthresponse",
                    grant_type = "authorization_code",
                )
            repository.errorMapper.mapToSuccess(result)
        } catch (e: Exception) {
            repository.errorMapper.mapToModel(e)
        }
}
