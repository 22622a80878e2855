/*
 * Holds one service-check response, mostly nullable strings plus a required alert list, and turns
 * its status field into a drawable resource or a pass flag for display.
 */
package br.com.fenvedor.magictool.data.entity.response

import br.com.fenvedor.magictool.R

data class CheckServices(
    val eta_instance: String?,
    val eta_qte_stb: String?,
    val eta_service_eta: String?,
    val eta_service_iptv: String?,
    val hgu_instance: String?,
    val installed: String?,
    val name: String?,
    val ontId_hgu: String?,
    val ont_status_hgu: String?,
    val ont_status_hgu_desc: String?,
    val preferred: List<String>?,
    val public_ip: String?,
    val rx_hgu: String?,
    val rx_ref: String?,
    val slid_eta: String?,
    val slid_hgu: String?,
    val status: String?,
    val status_gpon_rx: String?,
    val status_gpon_sinc: String?,
    val status_gpon_tx: String?,
    val status_inet: String?,
    val status_instance: String?,
    val status_register: String?,
    val status_voip: String?,
    val tx_hgu: String?,
    val tx_ref: String?,
    val alert: List<String>
) {
    fun getStatusImage(): Int {
        // Compares status ignoring case, so "PASSED" or "Failed" both match; a null status or any
        // other text, such as "pending", yields the unknown icon.
        return when {
            status.contentEquals("passed", true) -> R.drawable.ic_status_complete
            status.contentEquals("failed", true) -> R.drawable.ic_status_failure
            else -> R.drawable.ic_status_unknown
        }
    }

    /**
     * True only for "passed" in any letter case; "failed", null and unknown values all give false.
     */
    val isPassed: Boolean
        get() {
            return status.contentEquals("passed", true)
        }
}
