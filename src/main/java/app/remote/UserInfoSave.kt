/*
 * Hands the UserInfoModel to localSource.updateCurrentUser and reports the result through
 * errorMapper.
 */
package app.remote

import app.net.ErrorMapper
import br.com.fenvedor.magictool.data.entity.response.UserInfoModel
import app.resource.Resource as Outcome

internal suspend fun FileSaver.userInfoSave(
  body: UserInfoModel
): Outcome<Boolean> {
  val mapper: ErrorMapper = errorMapper
  return try {
    localSource.updateCurrentUser(body)
    // True just marks that no exception was thrown.
    mapper.success(true)
  } catch (error: Exception) {
    mapper.failure(error)
  }

}
