/*
 * Version 3 back-end calls for certification services, ONT device handling, task lookup, resource
 * allocation and OLT checks. Every path starts with /api/sys/v3, so it resolves from the host root
 * regardless of any path in the base URL. Several calls share result types: the fxs, iptv and ONT
 * calls return RemoteAction, while the allocation calls return AllocationResponse.
 */
package api

import br.com.fenvedor.magictool.data.entity.request.AllocationChecklistVlanRequest
import br.com.fenvedor.magictool.data.entity.request.AllocationRequest
import br.com.fenvedor.magictool.data.entity.request.CertRemoteRequest
import br.com.fenvedor.magictool.data.entity.request.CertificationRequest
import br.com.fenvedor.magictool.data.entity.request.ChecklistVlanRequest
import br.com.fenvedor.magictool.data.entity.request.OntRequest
import br.com.fenvedor.magictool.data.entity.request.PsaRequest
import br.com.fenvedor.magictool.data.entity.request.ReenvioRequest
import br.com.fenvedor.magictool.data.entity.response.AllocationResponse
import br.com.fenvedor.magictool.data.entity.response.AvailabilityCheckResponse
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse
import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse
import br.com.fenvedor.magictool.data.entity.response.ChecklistVlanResponse
import br.com.fenvedor.magictool.data.entity.response.EtaResponse
import br.com.fenvedor.magictool.data.entity.response.MessageStatusResponseModel
import br.com.fenvedor.magictool.data.entity.response.RemoteAction
import br.com.fenvedor.magictool.data.entity.response.TaskResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MagicToolV3Api {
    @POST("/api/sys/v3/certifications/services/carga-psa")
    suspend fun postPsaLoad(
        @Body request: PsaRequest
    ): CertRemoteResponse

    /**
     * associateOntDevice and clearOntEquipment post the same OntRequest body and differ only in
     * path.
     */
    @POST("/api/sys/v3/ont/associate-device")
    suspend fun associateOntDevice(
        @Body serial: OntRequest
    ): RemoteAction

    /**
     * The fxs and iptv certifications take the same ReenvioRequest and are told apart by path
     * alone.
     */
    @POST("/api/sys/v3/certifications/services/fxs")
    suspend fun postFxsCertification(
        @Body request: ReenvioRequest
    ): RemoteAction

    @POST("/api/sys/v3/certifications/services/iptv")
    suspend fun postIptvCertification(
        @Body request: ReenvioRequest
    ): RemoteAction

    /**
     * Unlike MagicToolApi.getCertScreenItems, this takes no filters and returns a list of step
     * responses.
     */
    @GET("/api/sys/v3/certifications/screen-items")
    suspend fun getCertScreenItems(): List<CertStepsResponse>

    @POST("/api/sys/v3/certifications/certificate/{id}")
    suspend fun postCertificate(
        @Path("id") stepId: String,
        @Body request: CertRemoteRequest
    ): CertRemoteResponse

    @POST("/api/sys/v3/ont/clear-equipment")
    suspend fun clearOntEquipment(
        @Body serial: OntRequest
    ): RemoteAction

    @POST("/api/sys/v3/certifications/results")
    suspend fun postCertificationResults(
        @Body request: CertificationRequest
    ): MessageStatusResponseModel

    @GET("/api/sys/v3/tasks/{id}")
    suspend fun getTask(
        @Path("id") id: String
    ): TaskResponse

    /**
     * activityId travels as an HTTP header, not a query parameter, here and in the two allocation
     * calls that follow.
     */
    @GET("/api/sys/v3/resource-management/availability-check")
    suspend fun checkAvailability(
        @Header("activityId") activityId: String
    ): AvailabilityCheckResponse

    @POST("/api/sys/v3/resource-management/allocation/config-equip")
    suspend fun postAllocationConfig(
        @Body request: AllocationChecklistVlanRequest
    ): AllocationResponse

    @GET("/api/sys/v3/resource-management/allocation/resource")
    suspend fun getAllocationResource(
        @Header("activityId") activityId: String
    ): EtaResponse

    /**
     * The designator fills the path and is URL-encoded, while the activityId header and
     * AllocationRequest body go with the PATCH.
     */
    @PATCH("/api/sys/v3/resource-management/allocation/{designator}")
    suspend fun updateAllocation(
        @Path("designator") designator: String,
        @Header("activityId") activityId: String,
        @Body request: AllocationRequest
    ): AllocationResponse

    /**
     * postChecklistVlan and getOltAlarm both return ChecklistVlanResponse. This one posts a
     * request body, and the other looks up by the sncliente query value.
     */
    @POST("/api/sys/v3/olt/checklist-vlan")
    suspend fun postChecklistVlan(
        @Body request: ChecklistVlanRequest,
    ): ChecklistVlanResponse

    @GET("/api/sys/v3/olt/alarm")
    suspend fun getOltAlarm(
        @Query("sncliente") sncliente: String
    ): ChecklistVlanResponse
}
