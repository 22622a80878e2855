/*
 * Retrofit suspend calls for the tool's network, order-tracking and certification back end. Most
 * GETs take a client id as a path segment plus a searchDataStar flag and return the shared
 * EvbeTorResponseModel. The POSTs send an EvbeTorDataModel back for checking or configuration.
 * Paths without a leading slash resolve under the base URL's path, while those starting with /api/
 * resolve from the host root, so the two styles depend on different parts of the base URL.
 */
package api

import br.com.fenvedor.magictool.data.entity.request.AssociateHGURequest
import br.com.fenvedor.magictool.data.entity.request.CertRemoteRequest
import br.com.fenvedor.magictool.data.entity.request.SoldeDexRequestConfig
import br.com.fenvedor.magictool.data.entity.request.AldeNixCertificationRequestModel
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.response.AssociateHguResponse
import br.com.fenvedor.magictool.data.entity.response.B2bCertRemoteResponse
import br.com.fenvedor.magictool.data.entity.response.B2bCertRenderResponse
import br.com.fenvedor.magictool.data.entity.response.B2bCertResultResponse
import br.com.fenvedor.magictool.data.entity.response.B2bCertStepsResponse
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import br.com.fenvedor.magictool.data.entity.response.ErbConfigResponse
import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseDataModel
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import br.com.fenvedor.magictool.data.entity.response.EvbeTorResponseModel
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseModel
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResponseModel
import br.com.fenvedor.magictool.data.entity.response.OrderListResponseModel
import br.com.fenvedor.magictool.data.entity.response.OrderResultResponseModel
import br.com.fenvedor.magictool.data.entity.response.SwtGeralResponseModel
import br.com.fenvedor.magictool.data.entity.response.TerminalScriptsModel
import br.com.fenvedor.magictool.data.entity.response.Tmf641ResponseModel
import br.com.fenvedor.magictool.data.entity.response.TrackingResponseModel
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MagicToolApi {

    /**
     * searchDataStar is a Boolean query sent as true or false. The id is URL-encoded into the
     * path, so a slash in it does not add a segment.
     */
    @GET("sys/v1/iat/lp/router/{id}")
    suspend fun getEvbeTor(
        @Path ("id") clientId: String,
        @Query("searchDataStar") searchDataStar: Boolean
    ) : EvbeTorResponseModel

    /**
     * This is the same route family as getEvbeTor, one level up, with an extra create flag passed
     * through as a query parameter.
     */
    @GET("sys/v1/iat/lp/{id}")
    suspend fun getLp(
        @Path ("id") clientId: String,
        @Query("searchDataStar") searchDataStar: Boolean,
        @Query("create") create: Boolean
    ) : EvbeTorResponseModel

    @GET("sys/v1/iat/programming/{id}")
    suspend fun getProgramming(
        @Path ("id") clientId: String,
        @Query("searchDataStar") searchDataStar: Boolean
    ): EvbeTorResponseModel

    @GET("sys/v1/iat/configuration/{id}")
    suspend fun getConfiguration(
        @Path ("id") clientId: String,
        @Query("searchDataStar") searchDataStar: Boolean
    ): EvbeTorResponseModel

    @GET("sys/v1/iat/swt/{id}")
    suspend fun getSwt(
        @Path ("id") clientId: String,
        @Query("searchDataStar") searchDataStar: Boolean
    ): EvbeTorResponseModel

    /**
     * Unlike its neighbours, this takes no searchDataStar flag and returns ErbConfigResponse, the
     * same type as getErbConfigList.
     */
    @GET("sys/v1/iat/erb/{id}")
    suspend fun getErbConfig(
        @Path ("id") clientId: String
    ): ErbConfigResponse

    @GET("sys/v1/iat/olt/{id}")
    suspend fun getOlt(
        @Path ("id") clientId: String,
        @Query("searchDataStar") searchDataStar: Boolean
    ): EvbeTorResponseModel

    /**
     * This uses a relative path under app/v1 rather than sys/v1/iat and returns its own
     * SwtGeralResponseModel.
     */
    @GET("app/v1/swt/{id}")
    suspend fun getSwtGeneral(
        @Path ("id") clientId: String
    ): SwtGeralResponseModel

    /**
     * The check and config endpoints below all take EvbeTorDataModel and return
     * EvbeTorResponseModel, so only the path tells them apart.
     */
    @POST("sys/v1/iat/lp/router/check-programming/check")
    suspend fun checkEvbeTorProgramming(
        @Body resquest: EvbeTorDataModel
    ): EvbeTorResponseModel

    @POST("sys/v1/iat/olt/check")
    suspend fun checkOlt(
        @Body resquest: EvbeTorDataModel
    ): EvbeTorResponseModel

    @POST("sys/v1/iat/swt/check")
    suspend fun checkSwt(
        @Body resquest: EvbeTorDataModel
    ): EvbeTorResponseModel

    @POST("sys/v1/iat/programming/check")
    suspend fun checkProgramming(
        @Body resquest: EvbeTorDataModel
    ): EvbeTorResponseModel

    @POST("sys/v1/iat/lp/config")
    suspend fun postLpConfig(
        @Body resquest: EvbeTorDataModel
    ): EvbeTorResponseModel

    @POST("sys/v1/iat/lp/router/config")
    suspend fun postEvbeTorConfig(
        @Body resquest: EvbeTorDataModel
    ): EvbeTorResponseModel

    @POST("sys/v1/iat/configuration/check")
    suspend fun checkConfiguration(
        @Body resquest: EvbeTorDataModel
    ): EvbeTorResponseModel

    /**
     * This path is absolute from the host root, and type picks the tracking collection.
     * postTracking and updateTracking send the same model to the same path, differing only in POST
     * versus PUT.
     */
    @POST("/api/sys/v1/tracking/{type}")
    suspend fun postTracking(
        @Path("type") type: String,
        @Body params: TrackingRequestModel
    ): TrackingResponseModel

    @GET("/api/sys/v1/tracking/{type}/list")
    suspend fun getTrackingList(@Path("type") type: String): OrderListResponseModel

    @GET("/api/sys/v1/tracking/{type}/{id}")
    suspend fun getTrackingDetail(
        @Path("type") type: String,
        @Path("id") orderId: String
    ): OrderDetailResponseModel

    @PUT("/api/sys/v1/tracking/{type}")
    suspend fun updateTracking(
        @Path("type") type: String,
        @Body params: TrackingRequestModel
    ): TrackingResponseModel

    /**
     * getOrderResult and getLpResult both return OrderResultResponseModel but from different
     * trees: this one from the host-root hpsd route, getLpResult from the iat lp route under the
     * base path.
     */
    @GET("/api/sys/v1/hpsd/result/{id}")
    suspend fun getOrderResult(@Path("id") id: String): OrderResultResponseModel

    @GET("/api/sys/v1/hpsd/tmf-638/facilities/{id}")
    suspend fun getFacilities(@Path("id")  id: String): FacilitiesResponseDataModel

    @POST("/api/sys/v1/hpsd/tmf-641")
    suspend fun postTmf641(
        @Body request: SoldeDexRequestConfig
    ): Tmf641ResponseModel

    @GET("sys/v1/iat/lp/result/{id}")
    suspend fun getLpResult(
        @Path ("id") orderId: String
    ): OrderResultResponseModel

    /**
     * Retrofit leaves out any query parameter whose value is null, so model, type and vendor can
     * be dropped from the URL while product, projeto and rede are always sent.
     */
    @GET("/api/app/v1/scripts-router")
    suspend fun getRouterScripts(
        @Query("model") model: String?,
        @Query("product") product: String,
        @Query("projeto") project: String,
        @Query("rede") rede: String,
        @Query("type") type: String?,
        @Query("vendor") vendor: String?
    ): List<TerminalScriptsModel>

    /**
     * The filter and sort strings pass through as query values that Retrofit URL-encodes, and
     * their syntax is not checked here.
     */
    @GET("sys/v1/iat/erb")
    suspend fun getErbConfigList(
        @Query("aqlFilter") filter: String,
        @Query("sortCondition") sort: String
    ): ErbConfigResponse

    /**
     * fixInv goes out as the text true or false, and the other three values are required and sent
     * even when empty.
     */
    @GET("/api/app/v1/vivo2/circuits")
    suspend fun getCircuits(
        @Query("id_vantive") id_vantive: String,
        @Query("designador") designador: String,
        @Query("os_tbs") os: String,
        @Query("fixInv") fix: Boolean
    ): CircuitResponseModel

    @GET("/api/sys/v1/order")
    suspend fun getOrders(): OrderByUserResponseModel

    @POST("/api/sys/v1/iat/tbs/associate-hgu")
    suspend fun associateHgu(
        @Body resquest: AssociateHGURequest
    ): AssociateHguResponse

    /**
     * A null access or product is omitted from the query string, so passing null sends the request
     * without that parameter.
     */
    @GET("/api/sys/v1/certifications/screen-items")
    suspend fun getCertScreenItems(
        @Query("acesso") access: String?,
        @Query("produto") product: String?,
    ): B2bCertStepsResponse

    /**
     * stepId fills the path and processId goes into the query string, alongside the
     * CertRemoteRequest body.
     */
    @POST("/api/sys/v1/certifications/certificate/{id}")
    suspend fun sendCertificate(
        @Path("id") stepId: String,
        @Query("processId") processId: String,
        @Body request: CertRemoteRequest
    ): B2bCertRemoteResponse

    @GET("/api/sys/v1/certifications/results/{id}")
    suspend fun getCertResult(
        @Path("id") process_id: String
    ): B2bCertResultResponse

    @GET("/api/sys/v1/certifications/render/{id}")
    suspend fun getCertRender(
        @Path("id") process_id: String
    ): B2bCertRenderResponse

    /**
     * This call has no request body and returns the raw ResponseBody, which the caller must close
     * after reading.
     */
    @POST("/api/sys/v1/order/{id}/done-certification")
    suspend fun markCertificationDone(@Path("id") orderId: String): ResponseBody

    /**
     * With no return type, the response body is discarded and only a failed status surfaces, as an
     * exception.
     */
    @POST("app/v1/mobile/certiplight/new")
    suspend fun createCertiplight(
        @Body params: AldeNixCertificationRequestModel
    )
}
