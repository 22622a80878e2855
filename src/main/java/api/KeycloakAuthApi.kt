/*
 * Form-encoded calls to the OpenID Connect token and logout endpoints, resolved relative to the
 * base URL. The three token calls share one path and differ only in the fields they send.
 * grant_type is not fixed here, so each caller must pass the value that matches the fields it
 * supplies.
 */
package api

import br.com.fenvedor.magictool.data.entity.response.KeyCloakTokenModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface KeycloakAuthApi {
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    suspend fun requestTokenByPassword(
        @Field("password") password: String,
        @Field("username") username: String,
        @Field("client_id") client_id: String,
        @Field("grant_type") grant_type: String
    ): KeyCloakTokenModel

    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    suspend fun requestTokenByAuthCode(
        @Field("code") authCode: String,
        @Field("client_id") client_id: String,
        @Field("redirect_uri") redirect_uri: String,
        @Field("grant_type") grant_type: String
    ): KeyCloakTokenModel

    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    suspend fun refreshAccessToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String
    ): KeyCloakTokenModel

    /**
     * Returns Response<Unit>, so a failed logout comes back as a status code rather than an
     * exception.
     */
    @FormUrlEncoded
    @POST("protocol/openid-connect/logout")
    suspend fun logout(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    ): Response<Unit>
}
