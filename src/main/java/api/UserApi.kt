/*
 * User-account calls: create, read and update the current user, look up cities, check and perform
 * migration, and reset a password, all on paths relative to the base URL. createUser, getCities
 * and getMigrationStatus take the Authorization header as an argument and send it exactly as
 * given, so the caller supplies any scheme prefix.
 */
package api

import br.com.fenvedor.magictool.data.entity.request.NewPassRequestModel
import br.com.fenvedor.magictool.data.entity.request.ResetPasswordRequestModel
import br.com.fenvedor.magictool.data.entity.response.MigrationModel
import br.com.fenvedor.magictool.data.entity.response.UserInfoModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {

    @POST("users")
    suspend fun createUser(
        @Header("Authorization") token: String,
        @Body userInfoModel: UserInfoModel
    )

    @PUT("users/current")
    suspend fun updateCurrentUser(@Body userInfoModel: UserInfoModel)

    @GET("users/current")
    suspend fun getCurrentUser(): UserInfoModel

    @GET("cities")
    suspend fun getCities(
        @Header("Authorization") token: String,
        @Query("uf") uf: String,
        @Query("name") name: String
    ): List<String>

    @GET("users/migration")
    suspend fun getMigrationStatus(
        @Header("Authorization") token: String,
        @Query("username") user: String
    ): MigrationModel

    /**
     * Returns a MigrationModel, like getMigrationStatus, but takes no explicit Authorization
     * argument.
     */
    @PUT("users/migration")
    suspend fun migrateUser(@Body request: NewPassRequestModel): MigrationModel

    @POST("password/reset")
    suspend fun resetPassword(@Body resetPasswordRequestModel: ResetPasswordRequestModel)
}
