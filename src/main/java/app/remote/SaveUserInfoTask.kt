/*
 * Stores user info under a key locally; success carries true, and any exception becomes a cache
 * failure.
 */
package app.remote

import app.remote.FileSaver as AppRepository

import br.com.fenvedor.magictool.data.entity.response.UserInfoModel

suspend fun AppRepository.saveUserInfo(
    key: String,
    userInfo: UserInfoModel,
): Any = try {
    localSource.createUser(key, userInfo)

    cache.success(true)
} catch (e: Exception) {
    cache.fromException(e)
}
