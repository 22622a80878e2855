/*
 * Calls logout with the fixed client id and the given value as refresh token; success is true, and
 * any exception becomes the mapped error.
 */
package app.remote

import app.resource.Resource

class MobileVerifyAction(
    private val repository: DispatchedRepositoryBase,
    private val mobile: String,
) {
    suspend operator fun invoke(): Resource<*> =
        try {
            repository.api.logout(clientId = "mobile", refreshToken = mobile)
            repository.errorMapper.mapToSuccess(true)
        } catch (e: Exception) {
            repository.errorMapper.mapToModel(e)
        }
}
