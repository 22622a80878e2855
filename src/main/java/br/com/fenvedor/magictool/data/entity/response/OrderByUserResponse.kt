/*
 * Holds one order record for a user as read from JSON by Gson. Where a JSON key differs from the
 * Kotlin name, @SerializedName maps it; properties without the annotation are matched by their own
 * names.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves keys missing from the JSON as null, bypassing
 * Kotlin's null checks. Only status, statusOrder and statusSrv are Booleans; the rest, coordinates
 * included, are kept as strings.
 */
data class OrderByUserResponse(
    val activityId: String?,
    @SerializedName("cep")
    val zipCode: String?,
    @SerializedName("cidade")
    val city: String?,
    @SerializedName("designador")
    val designator: String?,
    val detail: String?,
    @SerializedName("instancia")
    val instance: String?,
    @SerializedName("internet_service")
    val internetService: String?,
    @SerializedName("iptv_service")
    val iptvService: String?,
    val latitude: String?,
    @SerializedName("login_tecnico")
    val loginUsername: String?,
    val longitude: String?,
    @SerializedName("msg_tecnico")
    val msg: String?,
    @SerializedName("network_access")
    val networkAccess: String?,
    @SerializedName("number_stb")
    val numberStb: String?,
    @SerializedName("repetidor_service")
    val repeaterService: String?,
    @SerializedName("segmento")
    val segment: String?,
    @SerializedName("speed_inet")
    val speedInet: String?,
    val status: Boolean?,
    @SerializedName("status_order")
    val statusOrder: Boolean?,
    @SerializedName("status_srv")
    val statusSrv: Boolean?,
    @SerializedName("tipo_atividade")
    val activityType: String?,
    @SerializedName("voip_service")
    val voipService: String?,
    @SerializedName("id_iptv")
    val idIptv: String?,
    val slid: String?,
    val state: String?,
    val bss_system: String?,
    val designador_acesso: String?,
    val product_tree: String?,
    val apptNumber: String?,
    @SerializedName("tag_voip_ml")
    val tagVoipML: String?
) {

    // Replaces the generated data-class toString with a hand-written one, so any new constructor
    // property is left out unless it is also added to this string.
    override fun toString(): String {
        // Prints Kotlin property names rather than JSON keys, in declaration order, and shows null
        // values as the text null.
        return "OrderByUserResponse(activityId=$activityId, zipCode=$zipCode, city=$city, designator=$designator, detail=$detail, instance=$instance, internetService=$internetService, iptvService=$iptvService, latitude=$latitude, loginUsername=$loginUsername, longitude=$longitude, msg=$msg, networkAccess=$networkAccess, numberStb=$numberStb, repeaterService=$repeaterService, segment=$segment, speedInet=$speedInet, status=$status, statusOrder=$statusOrder, statusSrv=$statusSrv, activityType=$activityType, voipService=$voipService, idIptv=$idIptv, slid=$slid, state=$state, bss_system=$bss_system, designador_acesso=$designador_acesso, product_tree=$product_tree, apptNumber=$apptNumber, tagVoipML=$tagVoipML)"
    }
}
