/*
 * Retrofit endpoints for downloading a file, updating a user, posting a document reading and
 * sending a Wi-Fi certification. Calls with no return type discard the body. downloadFile instead
 * returns the raw Response, so HTTP errors reach the caller as status codes.
 */
package api

import br.com.fenvedor.magictool.data.entity.request.DocumentReadingRequest
import br.com.fenvedor.magictool.data.entity.request.SendWifiCertificationRequestModel
import br.com.fenvedor.magictool.data.entity.request.UpdateUserRequestModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DocumentApi {
    /**
     * fileUrl replaces the base URL, and the body is streamed unbuffered, so the caller must read
     * and close it.
     */
    @GET
    @Streaming
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    @PUT("users")
    suspend fun updateUser(@Body updateUserRequestModel: UpdateUserRequestModel)

    @POST("/api/sys/v3/documents/{docId}/readings")
    suspend fun postDocumentReading(
        @Path("docId") docId: String,
        @Body documentRequest: DocumentReadingRequest
    )

    @Headers("Content-Type: application/json", "User-Agent: bytearray")
    @POST("cert/wifi")
    suspend fun sendWifiCertification(
        @Body sendWifiCertificationRequestModel: SendWifiCertificationRequestModel
    )
}
