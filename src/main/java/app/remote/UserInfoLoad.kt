/*
 * Loads the current user from the local source, saves it in settings, and returns it; a null user
 * or any thrown Exception becomes an error result.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.response.UserInfoModel
import app.resource.Resource as AppResult

class UserInfoLoad(
    private val repository: FileSaver,
) {
    suspend fun call(): AppResult<UserInfoModel> =
        try {
            val user = repository.localSource.getCurrentUser()
            if (user != null) {
                // The user is saved before success is returned, so if the save throws, the caller
                // gets an error instead.
                repository.settings.saveUser(user)
                repository.errorMapper.success(user)
            } else {
                repository.errorMapper.fromException(Exception("Erro ao carregar dados do usuário"))
            }
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
