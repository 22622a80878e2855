/*
 * Models a VLAN checklist response in which the alarm is treated as absent for any non-200 status.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ChecklistVlanResponse(
    val alarme_olt: AlarmeOlt?,
    val checklist_vlan: ChecklistVlan,
    val task_id: String?,
    val armario: String,
    val cabo: String,
    val detail: String,
    val fibra: String,
    val hostname: String,
    val ipolt: String,
    val passcliente: String,
    val porta: Int,
    val redeacesso: String,
    val slot: Int,
    val sncliente: String,
    val spliter1n: String,
    val status: Int,
    val createddata: String?,
    val vendor: String
) {
    /**
     * Checks only the status code, never alarme_olt itself: status 404 gives true even when an
     * alarm object is present.
     */
    fun isAlarmeOltNull():Boolean = status != 200
}
