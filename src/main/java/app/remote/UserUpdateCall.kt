/*
 * Sends the body to remoteSource.updateUser, reporting completion or a caught Exception through
 * errorMapper.
 */
package app.remote

import app.net.ErrorMapper
import br.com.fenvedor.magictool.data.entity.request.UpdateUserRequestModel
import app.resource.Resource as Outcome

internal suspend fun FileSaver.userUpdateCall(
  body: UpdateUserRequestModel
): Outcome<Unit> {
  val mapper: ErrorMapper = errorMapper
  return try {
    remoteSource.updateUser(body)
    // Nothing from updateUser is kept; Unit marks completion.
    mapper.success(Unit)
  } catch (error: Exception) {
    mapper.failure(error)
  }

}
