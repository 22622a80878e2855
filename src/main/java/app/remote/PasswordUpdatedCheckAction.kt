/*
 * Reads the user's migration status from the local source and returns its password_updated flag as
 * success, or the mapped error on exception.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.response.MigrationModel

class PasswordUpdatedCheckAction(
    private val repository: UserRepositoryImpl,
    private val user: String?,
    private val password: String?,
) {
    suspend operator fun invoke(): Any =
        try {
            // A null password is sent as empty; a null user is passed through.
            val model: MigrationModel = repository.localSource.getMigrationStatus(user, password.orEmpty())
            repository.errorMapper.mapToSuccess(model.password_updated)
        } catch (e: Exception) {
            repository.errorMapper.mapToModel(e)
        }
}
