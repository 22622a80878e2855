package app.remote

suspend fun AuthRepository.refreshTokenFetch(
    refreshToken: String
): Any
{
    val response = try {
        api.refreshAccessToken(refreshToken, "mobile", "refresh_token")
    } catch (e: Exception) {
        // A failed request returns here, so storage.success never runs.
        return storage.fromException(e)
    }
    return try {
        storage.success(response)
    } catch (e: Exception) {
        storage.fromException(e)
    }
}
