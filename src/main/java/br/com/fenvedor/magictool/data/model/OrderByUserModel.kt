/*
 * Holds one user's order data and derives display and validation facts from it. The IPTV and VoIP
 * service strings map to drawable icons through a private lookup. Network access and the access
 * designator decide whether the fiber id counts as valid. Only activityId can be reassigned.
 */
package br.com.fenvedor.magictool.data.model

import br.com.fenvedor.magictool.R

private const val NEXT = "next"
private const val SIEBEL = "siebel"
private const val SERVICE_ENABLE: String = "enable"
private const val SERVICE_DISABLE: String = "disable"

data class OrderByUserModel(
    var activityId: String,
    val zipCode: String,
    val city: String,
    val designator: String,
    val detail: String,
    val instance: String,
    val internetService: String,
    val iptvService: String,
    val latitude: String,
    val loginUsername: String,
    val longitude: String,
    val msg: String,
    val networkAccess: String,
    val numberStb: String,
    val repeaterService: String,
    val segment: String,
    val speedInet: String,
    val status: Boolean,
    val statusOrder: Boolean,
    val statusSrv: Boolean,
    val activityType: String,
    val voipService: String,
    val slid: String?,
    val state: String?,
    val bss_system: String?,
    val idIpTv: String?,
    val designadorAcesso: String?,
    val productTree: String?,
    val apptNumber: String?,
    val tagVoipML: String?,
) {

    /**
     * Matching is exact and case-sensitive, so "Enable", "" or any other value gets the unknown
     * icon.
     */
    private fun getIconByStatus(status:String): Int {
        return when (status) {
            SERVICE_ENABLE -> R.drawable.ic_status_complete
            SERVICE_DISABLE -> R.drawable.ic_status_failure
            else -> R.drawable.ic_status_unknown
        }
    }

    fun isVivo2() = this.networkAccess.uppercase().equals("VIVO2")

    fun getIdFibraByBssSystem(): String = designadorAcesso ?: ""

    /**
     * A null designadorAcesso fails both of its checks, which leaves a VIVO2 network access (in
     * any case) as the only way to return true; a 14-character value without "-069" returns false.
     */
    fun isValidIdFibraByBssSystem(): Boolean =
        this.designadorAcesso?.length == 15 || this.designadorAcesso?.contains("-069") == true || this.networkAccess.uppercase().equals("VIVO2")

    fun getIptvIconStatus() = getIconByStatus(iptvService ?: "")
    fun getVoipIconStatus() = getIconByStatus(voipService ?: "")
}
