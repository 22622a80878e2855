/*
 * Trades a refresh token for new tokens, passing fixed client and grant values, and maps the
 * outcome through the error mapper.
 */
package app.remote

import app.remote.DispatchedRepositoryBase as AuthRepository

suspend fun AuthRepository.refreshTokenFetch(
    refreshToken: String
): Any
{
    val response = try {
        api.refreshAccessToken(refreshToken, "mobile", "refresh_token")
    } catch (e: Exception) {
        // A failed request returns here, so mapToSuccess never runs.
        return errorMapper.mapToModel(e)
    }
    // Mapping the response can throw too, and that error is mapped like a failed request.
    return try {
        errorMapper.mapToSuccess(response)
    } catch (e: Exception) {
        errorMapper.mapToModel(e)
    }
}
