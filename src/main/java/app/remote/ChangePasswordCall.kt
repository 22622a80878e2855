/*
 * Wraps localSource.migrateUser, fed a NewPassRequestModel built from the three arguments, in an
 * errorMapper outcome.
 */
package app.remote

import app.net.ErrorMapper
import br.com.fenvedor.magictool.data.entity.request.NewPassRequestModel
import app.resource.Resource as Outcome

internal suspend fun FileSaver.changePasswordCall(
  login: String,
  oldPassword: String,
  password: String
): Outcome<Boolean> {
  val mapper: ErrorMapper = errorMapper
  return try {
    localSource.migrateUser(NewPassRequestModel(login, oldPassword, password))
    // True only means migrateUser returned without throwing.
    mapper.success(true)
  } catch (error: Exception) {
    mapper.failure(error)
  }

}
